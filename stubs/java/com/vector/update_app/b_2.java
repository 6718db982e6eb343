// Stand-in for update-app 3.5.x UpdateAppBean (shrunk com.vector.update_app.b_2): not served; written from its callers.
package com.vector.update_app;

public class b_2 {
    private String newVersion, apkFileUrl, updateLog, update;
    private boolean constraint;
    String targetPath;

    public b_2 c(String newVersion) { this.newVersion = newVersion; return this; }

    public b_2 d(String apkFileUrl) { this.apkFileUrl = apkFileUrl; return this; }

    public b_2 e(String updateLog) { this.updateLog = updateLog; return this; }

    public b_2 b(boolean constraint) { this.constraint = constraint; return this; }

    /** "Yes" 表示有新版本 */
    public b_2 b(String update) { this.update = update; return this; }

    public String h() { return updateLog; }

    public boolean e() { return constraint; }

    public String getApkFileUrl() { return apkFileUrl; }

    public String getTargetPath() { return targetPath; }

    /**
     * Package-private here, unlike UpdateAppBean's public isUpdate; in both, only "Yes" means an
     * update.
     */
    boolean isUpdate() { return "Yes".equals(update); }
}
