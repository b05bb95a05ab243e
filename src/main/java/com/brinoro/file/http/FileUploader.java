/*
 * Sends one file to a server as a multipart POST and reports the outcome both as a return value
 * and through a callback. Every instance shares one static HttpClientWrapper, which each
 * constructor call configures. upload checks its arguments, builds the body from the file plus the
 * method and type strings, and optionally wraps that body for progress. It then executes the
 * request and reads a JSON reply according to the status code. Messages, part names and JSON keys
 * are taken from the strings table, which is filled once at class load.
 */
package com.brinoro.file.http;

import com.network.http.client.core.HttpClientWrapper;
import com.brinoro.file.http.callback.ProgressListener;
import com.brinoro.file.http.callback.ResultCallback;
import com.brinoro.file.http.entity.ProgressEntity;

import java.io.File;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FileUploader {
	
	/**
	 * Built during class initialization, before the static client; upload reads all twelve entries
	 * by fixed index, so reordering them changes which text lands where.
	 */
	private static final String[] strings = {
		decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode("")
	};

	private static HttpClientWrapper client;
    static
    {
        client = new HttpClientWrapper();
    }
    
    /**
     * Each constructor rewrites these settings on the one shared client, so creating any
     * FileUploader resets them for every other instance too.
     */
    public FileUploader() {
    	client.setConnectTimeout(10000);
        client.setResponseTimeout(30000);
        client.setEnableRedirects(false);
    }

	// 对混淆字符串逐字符异或解码
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with period five over the index: index 7 gives 7 % 5 = 2, so key 114.
			// Because XOR with the same key undoes itself, applying decode twice returns the
			// input.
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 114;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 82;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	public String upload(String method, String type, String url, String filePath, ProgressListener l, ResultCallback c) {
		try {
			// Checks run in the order url, filePath, method, type, so only the first missing
			// argument is reported, and this happens before any network work.
			if (url == null || url.equals("")) {
				throw new Exception(strings[8]);
			}
			if (filePath == null || filePath.equals("")) {
				throw new Exception(strings[6]);
			}
			if (method == null || method.equals("")) {
				throw new Exception(strings[9]);
			}
			if (type == null || type.equals("")) {
				throw new Exception(strings[2]);
			}
            HttpPost httpPost = new HttpPost(strings[5] + url + "" );
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE );
            org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(new File(filePath), strings[3], strings[10]);
            multipartEntity.addPart(strings[10], fileBody);
            multipartEntity.addPart(strings[4], new org.apache.http.entity.mime.content.StringBody(method));
            multipartEntity.addPart(strings[11], new org.apache.http.entity.mime.content.StringBody(type));
            
            // The progress total is the file's length alone, not the whole multipart body;
            // File.length gives 0 for a missing file.
            if(l != null){
            	ProgressEntity progressEntity = new ProgressEntity(multipartEntity, l, 0, (new File(filePath)).length());
            	
            	httpPost.setEntity(progressEntity);
            }else{
            	httpPost.setEntity(multipartEntity);
            }

            HttpResponse response = client.getHttpClient().execute(httpPost);
             int res = response.getStatusLine().getStatusCode();
             String data = EntityUtils.toString(response.getEntity());
             // Only status 200 counts as success; every other code takes the error branch,
             // including redirects, since following them is switched off.
             if (res == 200) {
            	 JSONObject resultJsonObject = new JSONObject(data);
            	 String result = resultJsonObject.getString(strings[0]);
            	 // The callback fires only after the reply has parsed and the key was found;
            	 // earlier failures, or a null c, reach the caller solely as the thrown exception.
            	 c.result(true, res, "");
            	 return result;
            }else{
            	JSONObject resultJsonObject = new JSONObject(data);
           	 	String errMessage = resultJsonObject.getString(strings[7]);
           	 	String err = new String(errMessage.getBytes(strings[1]), strings[1]);
           	 	Exception e = new Exception(err);
           	 	c.result(false, res, "");
           	 	throw e;
            }
        } catch (Throwable t) {
            // The throw keyword only satisfies the compiler, because rethrow never returns.
            throw rethrow(t);
        }
	}

	// 不声明 throws 而原样抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException and the erased cast does nothing at runtime, so the
		// original throwable propagates unchanged while upload declares no checked exceptions.
		throw (T) thrown;
	}

}
