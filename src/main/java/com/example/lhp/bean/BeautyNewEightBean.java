/*
 * Holds a result flag and a list of project path entries, each with an image URL, path, name and
 * id, through getters and setters. The class extends NullBean.
 */
package com.example.lhp.bean;

import java.util.List;

public class BeautyNewEightBean extends NullBean {

    private boolean result;
    private List<ProjectPathsBean> projectPaths;

    public List<ProjectPathsBean> getProjectPaths() {
        // Returns null, not an empty list, until a list is set.
        return projectPaths;
    }

    public boolean isResult() {
        // Returns false until set.
        return result;
    }

    public void setProjectPaths(List<ProjectPathsBean> projectPaths) {
        this.projectPaths = projectPaths;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Plain getter and setter entry. Its string fields start as null and its id as zero.
     */
    public static class ProjectPathsBean {
        private String imgUrl;
        private String projectPath;
        private String projectName;
        private int projectId;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectPath() {
            return projectPath;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectPath(String projectPath) {
            this.projectPath = projectPath;
        }

        @Override
        public String toString() {
            // Lists all four fields, for example ProjectPathsBean{imgUrl='a', projectPath='b',
            // projectName='c', projectId=3}. A null string field prints as null inside the quotes.
            return "ProjectPathsBean{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", projectPath='" + projectPath + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", projectId=" + projectId +
                    '}';
        }
    }
}
