/*
 * Lombok data holder for one banner: display image, title, and the page opened on click.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJBanner {

    // banner展示的图片url
    private String fileUrl;

    // bannerid
    private Long id;

    private Long imgId;

    private String title;

    // 点击后想要跳转到的页面的url
    private String bannerUrl;

}
