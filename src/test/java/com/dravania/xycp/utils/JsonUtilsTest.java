/*
 * Checks that JsonUtils.toStringMap turns a request object into string form fields.
 */
package com.dravania.xycp.utils;

import static org.junit.Assert.assertEquals;

import com.dravania.xycp.model.req.common.GetBannerListReq;
import com.dravania.xycp.model.req.teacher.mine.ExitClassroomReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void requestBecomesFormFieldsWithTokenAndEmptyForMissingValues() {
        GetBannerListReq banners = new GetBannerListReq();
        banners.setToken("t-1");
        banners.setPform(2);
        Map<String, String> expected = new HashMap<>();
        expected.put("token", "t-1");
        expected.put("pform", "2");
        // Numbers become their decimal text, so a pform of 2 gives "2".
        assertEquals(expected, JsonUtils.toStringMap(banners));

        ExitClassroomReq exit = new ExitClassroomReq();
        // The text "null" as a token and a classUuid that was never set must both come out as
        // empty strings.
        exit.setToken("null");
        Map<String, String> fields = JsonUtils.toStringMap(exit);
        assertEquals("", fields.get("token"));
        assertEquals("", fields.get("classUuid"));
    }
}
