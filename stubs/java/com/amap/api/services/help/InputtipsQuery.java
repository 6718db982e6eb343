// Stand-in for AMap search SDK (com.amap.api.services.help.InputtipsQuery): written from its callers.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
