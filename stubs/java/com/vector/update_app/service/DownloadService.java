// Stand-in for update-app 3.5.x service.DownloadService: only its DownloadCallback (shrunk b_2) is used by callers;
// not served; written from its callers.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface b_2 {
        /** 开始 */
        void a();

        /** 进度 */
        void a(float progress, long totalSize);

        /** 下载完成 */
        boolean a(File file);

        /** 总大小 */
        void a(long totalSize);

        /** 应用在前台时安装 */
        boolean b(File file);
    }
}
