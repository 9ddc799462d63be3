/*
 * Picks one product page link at random from a fixed list of ten, to serve as the click target for
 * a mall image. Each call builds the array anew and returns one element.
 */
package com.dratelor.banner;

public class BannerHelper {
    /**
     * 商城图片点击链接
     */
    public static String getRandomTestLink() {
        String[] links = new String[]{
                "https://detail.tmall.com/item.htm?id=540228145666&ali_trackid=2:mm_13907999_11234436_40158177:1494897973_2k8_1846490947&upsid=0b09c75d64f8c6dfc30d639bdef155bb&clk1=0b09c75d64f8c6dfc30d639bdef155bb&sku_properties=6863381:65568459",
                "https://item.taobao.com/item.htm?spm=a230r.1.14.100.mhGm25&id=40170593930&ns=1&abbucket=19#detail",
                "https://product.suning.com/0000000000/107084531.html?srcpoint=index3_homepage1_32618213038_prod03",
                "https://item.taobao.com/item.htm?spm=a230r.1.14.34.mhGm25&id=41382155730&ns=1&abbucket=19#detail",
                "https://item.taobao.com/item.htm?spm=a230r.1.14.61.mhGm25&id=542878254028&ns=1&abbucket=19#detail",
                "https://item.taobao.com/item.htm?spm=a230r.1.14.34.fx3vj0&id=521475166991&ns=1&abbucket=19#detail",
                "https://detail.tmall.com/item.htm?spm=a230r.1.14.27.fx3vj0&id=540350651017&ns=1&abbucket=19&skuId=3270264493667",
                "https://item.taobao.com/item.htm?spm=a230r.1.14.253.mhGm25&id=535920446295&ns=1&abbucket=19#detail",
                "https://product.suning.com/0000000000/152709847.html?srcpoint=index3_homepage1_32618213038_prod02",
                "https://item.jd.com/1188055473.html?spm=1.1.0",
        };

        // Math.random() is in [0, 1), so the product lies in [0, 10) and the cast truncates it to
        // an index from 0 to 9. For example, 0.37 gives 3.7, which becomes 3, the fourth link. The
        // factor 10 must match the array length, or the index can fall outside the array.
        return links[(int) (Math.random() * 10)];
    }
}
