/*
 * Request bean holding one int, pform, beside BaseReq's fields; if never set, pform reads 0.
 */
package com.dravania.xycp.model.req.common;

import com.dravania.xycp.model.req.BaseReq;

public class GetBannerListReq extends BaseReq {

    private int pform;

    public int getPform() {
        return pform;
    }

    public void setPform(int pform) {
        this.pform = pform;
    }
}
