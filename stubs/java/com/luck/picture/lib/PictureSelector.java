// Stand-in for PictureSelector v2's PictureSelector. The gallery and the camera are the device's:
// the stand-in opens neither. forResult(requestCode) records the request for the activity
// (getPendingRequest), and the host delivers the picked image the way the picker would, through
// the activity's onActivityResult(requestCode, RESULT_OK, putIntentResult(list of LocalMedia with
// the image file path)); the activity reads it back with obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PictureSelector {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    private static final Map<Activity, PictureSelectionModel> pendingRequests = new WeakHashMap<>();

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * 相册
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /**
     * 拍照
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /**
     * The picked media an activity result carries (empty when none).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /**
     * The result intent of a pick, as the picker returns it to onActivityResult.
     */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, (Serializable) new ArrayList<>(data));
    }

    /**
     * The last request forResult made for the activity, or null.
     */
    public static synchronized PictureSelectionModel getPendingRequest(Activity activity) {
        return pendingRequests.get(activity);
    }

    void startPicker(PictureSelectionModel model) {
        synchronized (PictureSelector.class) {
            pendingRequests.put(activity, model);
        }
    }
}
