package com.dravania.xycp.model.req.user;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述：上传文件的请求
 */
public class UploadFilesReq extends BaseReq {
}
