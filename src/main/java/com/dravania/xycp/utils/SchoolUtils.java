/*
 * School-app helpers: a subject lookup in the LitePal database with a built-in fallback, role and
 * class-join message tables, a once-per-day check flag kept in preferences, duration and score
 * formatting, pinyin index letters, and subject-to-icon mapping for ImageViews. setScoreLevelIcon
 * and getScoreLevel compute the same percentage and bands, one setting an icon and the other
 * returning a letter; computeScoreByLevel goes from a letter back to a score. markCheckedToday and
 * isCheckedToday share one preference file and key holding a yyyy-MM-dd date. The methods keep no
 * state of their own.
 */
package com.dravania.xycp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

public class SchoolUtils {

    /**
     * 查询年级科目
     *
     * @return 查询
     */
    public static GetSubjectListResp findSubjectByGrade(String gradeUuid) {
        // Returns the first stored GetSubjectListResp whose gradeuuid matches; a found row is
        // marked unselected (0).
        GetSubjectListResp subject = DataSupport.where("gradeuuid=?", gradeUuid).findFirst(GetSubjectListResp.class);
        if (null != subject) {
            subject.setSelected(0);
            return subject;
        } else {
            // With no match, a new object with fixed uuid, name and grade values is returned
            // marked selected (1); it is not saved to the database.
            subject = new GetSubjectListResp();
            subject.setUuid("01");
            subject.setName("语文");
            subject.setGradeuuid("03");
            subject.setSelected(1);
            return subject;
        }
    }

    public static String getRoleName(String roleCode) {
        String desc = "";
        if (TextUtils.isEmpty(roleCode)) {
            return desc;
        }
        // Non-numeric input throws NumberFormatException; codes 1 to 4 map to creator,
        // administrator, teacher and student, and any other number, like null or empty input,
        // gives "".
        int code = Integer.parseInt(roleCode);
        switch (code) {
            case 1:
                desc = "创建人";
                break;
            case 2:
                desc = "管理员";
                break;
            case 3:
                desc = "教师";
                break;
            case 4:
                desc = "学生";
                break;
            default:
                desc = "";
                break;
        }
        return desc;
    }

    public static String joinNames(List<String> names) {
        String result = "";
        if (names == null || names.size() == 0) {
            return result;
        }
        StringBuffer sb = new StringBuffer();
        // Appends each name followed by 、 and then drops the final separator, so ["A", "B"] gives
        // "A、B"; a null element is appended as the text "null".
        for (String name : names) {
            sb.append(name);
            sb.append("、");
        }
        if (sb.length() > 0) {
            result = sb.substring(0, sb.length() - 1);
        }
        return result;
    }

    public static void markCheckedToday(Context context) {
        // Stores today's date in the default time zone as yyyy-MM-dd under checkfile/checkstatus,
        // replacing any earlier day; isCheckedToday reads the same key.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        PreferencesHelper mPrefer = PreferencesHelper.getInstance(context, "checkfile");
        mPrefer.putString("checkstatus", date);
    }

    public static boolean isCheckedToday(Context context) {
        PreferencesHelper mPrefer = PreferencesHelper.getInstance(context, "checkfile");
        String value = mPrefer.getString("checkstatus", "");
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String today = format.format(new Date());
            // True only when the stored date equals today's, so the flag lapses at the first call
            // after midnight without ever being cleared.
            if (value.equals(today)) {
                return true;
            } else {
                return false;
            }
        }
    }

    //格式化毫秒
    public static String formatDuration(long ms) {
        // Splits ms into whole days, hours within the day, minutes within the hour and seconds
        // within the minute, dropping leftover milliseconds. E.g. 90061000 gives "1 天 1 小时 1 分 1 秒
        // " with a trailing space; zero units are left out, so anything under 1000 ms gives "".
        long day = ms / (1000 * 60 * 60 * 24);
        long hour = (ms % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (ms % (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms % (1000 * 60)) / 1000;
        StringBuffer buffer = new StringBuffer();
        if (day != 0) {
            buffer.append(day + " 天 ");
        }
        if (hour != 0) {
            buffer.append(hour + " 小时 ");
        }
        if (minute != 0) {
            buffer.append(minute + " 分 ");
        }
        if (second != 0) {
            buffer.append(second + " 秒 ");
        }
        return buffer.toString();
    }

    public static String getIndexLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        } else {
            String name = pinyin.toLowerCase();
            // A leading digit maps to "#"; lower-casing does not change this test.
            if (Character.isDigit(name.charAt(0))) {
                return "#";
            } else {
                // The lookup key is the first character of the original, not lower-cased, string;
                // the first entry's pinyin gives the index letter, returned in lower case when it
                // is a to z, and "#" otherwise, including when there are no entries or the pinyin
                // is empty.
                String prefix = pinyin.substring(0, 1);
                ArrayList<PinyinIndex.PinyinEntry> entries = PinyinIndex.getInstance().get(prefix);
                if (entries != null && entries.size() > 0) {
                    if (entries.get(0).pinyin.length() > 0) {
                        String s = entries.get(0).pinyin.substring(0, 1).toLowerCase();
                        char c = s.charAt(0);
                        if (c >= 'a' && c <= 'z') {
                            return s;
                        } else {
                            return "#";
                        }
                    } else {
                        return "#";
                    }
                } else {
                    return "#";
                }
            }
        }
    }

    /**
     * 根据等级获取分数
     */
    public static String computeScoreByLevel(String level, String totalScore) {
        // Maps a letter grade, in either case, to a share of the total: A 90%, B 80%, C 70%, and D
        // or any other letter 60%, formatted to one decimal. E.g. "b" with "100" gives "80.0". A
        // non-numeric total throws NumberFormatException, since nothing is caught here.
        if (TextUtils.isEmpty(level) || TextUtils.isEmpty(totalScore)) {
            return "";
        }
        double dTotalScore = Double.parseDouble(totalScore);
        // This DecimalFormat uses the default locale's symbols, so the decimal separator in the
        // result follows the device locale.
        DecimalFormat format = new DecimalFormat("0.0");
        if (level.toUpperCase().equals("A")) {
            return format.format(dTotalScore * 0.9d);
        } else if (level.toUpperCase().equals("B")) {
            return format.format(dTotalScore * 0.8d);
        } else if (level.toUpperCase().equals("C")) {
            return format.format(dTotalScore * 0.7d);
        } else if (level.toUpperCase().equals("D")) {
            return format.format(dTotalScore * 0.6d);
        } else {
            return format.format(dTotalScore * 0.6d);
        }
    }


    public static void setScoreLevelIcon(Context context, ImageView iv_is_good, final String score, final String totalScore) {
        if (TextUtils.isEmpty(score) || TextUtils.isEmpty(totalScore)) {
            return;
        }
        // Any parse or resource failure is swallowed and leaves the ImageView unchanged.
        try {
            double dScore = Double.parseDouble(score);
            double dTotalScore = Double.parseDouble(totalScore);
            // US symbols keep the formatted ratio readable by Double.parseDouble in any locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // The score is cast to float before dividing, and the ratio is rounded to two decimals
            // before scaling, so bands are decided on the rounded value: 89.6 of 100 gives about
            // 0.896, rounded to 0.90, which is 90 and earns the A icon.
            double fResult = (float) dScore / dTotalScore;
            double result4 = Double.parseDouble(decimalFormat.format(fResult));
            double result5 = result4 * 100;
            // Bands: under 60 E, under 70 D, under 80 C, under 90 B, otherwise A; the checks run
            // in ascending order, so each one needs only an upper bound.
            if (result5 < 60) {
                //e
                iv_is_good.setImageDrawable(context.getResources().getDrawable(R.drawable.level_e));
            } else if (result5 < 70) {
                //d
                iv_is_good.setImageDrawable(context.getResources().getDrawable(R.drawable.level_d));
            } else if (result5 < 80) {
                //c
                iv_is_good.setImageDrawable(context.getResources().getDrawable(R.drawable.level_c));
            } else if (result5 < 90) {
                //b
                iv_is_good.setImageDrawable(context.getResources().getDrawable(R.drawable.level_b));
            } else {
                //a
                iv_is_good.setImageDrawable(context.getResources().getDrawable(R.drawable.level_a));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据分数和分值，返回等级
     */
    public static String getScoreLevel(final String score, final String totalScore) {
        if (TextUtils.isEmpty(score) || TextUtils.isEmpty(totalScore)) {
            return "";
        }
        String level = "";
        // Same ratio, rounding and bands as setScoreLevelIcon, returning a letter instead; a
        // failure inside leaves the result as "".
        try {
            double dScore = Double.parseDouble(score);
            double dTotalScore = Double.parseDouble(totalScore);
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            double fResult = (float) dScore / dTotalScore;
            double result4 = Double.parseDouble(decimalFormat.format(fResult));
            double result5 = result4 * 100;
            if (result5 < 60) {
                //e
                level = "E";
            } else if (result5 < 70) {
                //d
                level = "D";
            } else if (result5 < 80) {
                //c
                level = "C";
            } else if (result5 < 90) {
                //b
                level = "B";
            } else {
                //a
                level = "A";
            }
        } catch (Exception e) {

        }
        return level;
    }

    /**
     * 拼接字符串（"-"）
     */
    public static String joinWithDash(String[] items) {
        // Null or empty items are skipped and the rest are joined with -, so {"a", "", "b"} gives
        // "a-b"; input with no non-empty items gives "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i])) {
                buffer.append(items[i] + "-");
            }
        }
        String result = "";
        if (buffer.length() > 0) {
            result = buffer.substring(0, buffer.length() - 1);
        }
        return result;
    }

    public static String truncate(String text, int length) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Text of up to length characters is returned as is; longer text keeps its first length
        // characters plus "...", so ("abcdef", 3) gives "abc...".
        if (text.length() <= length) {
            return text;
        } else {
            text = text.substring(0, length) + "...";
        }
        return text;
    }

    /**
     * 学科对应到icon
     */
    public static void setSubjectIcon(ImageView iconSubject, String subject) {
        // Matches the exact subject name and loads a mipmap icon from the application's resources
        // via AppUtils; null or unknown names, and several listed subjects, get the generic
        // iconxueke.
        if ("语文".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon01));
        } else if ("数学".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon02));
        } else if ("英语".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon03));
        } else if ("音乐".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_yinyue));
        } else if ("物理".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon05));
        } else if ("化学".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon06));
        } else if ("品德与生活".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_pindeyushenghuo));
        } else if ("美术".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_meishu));
        } else if ("通用技术".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_tongyongjishu));
        } else if ("思想政治".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_sixiangzhengzhi));
        } else if ("安全教育".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        } else if ("高中研究性学习".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        } else if ("思想品德".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_sixiangpinde));
        } else if ("体育".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_tiyu));
        } else if ("文综".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_wenzong));
        } else if ("理综".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_lizong));
        } else if ("历史".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_lishi));
        } else if ("生物".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_shengwu));
        } else if ("地理".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_dili));
        } else if ("政治".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_zhengzhi));
        } else if ("体育与健康".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        } else if ("中华优秀传统文化".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        } else if ("高中学生发展指导".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        } else if ("科学".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_kexue));
        } else if ("信息技术".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.icon_xinxijishu));
        } else {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.mipmap.iconxueke));
        }
    }

    /**
     * 设置诊断报告预览图标
     */
    public static void setReportIcon(ImageView iconSubject, String subject) {
        // Same exact-name matching for the report preview image, with report_no for any unmatched
        // or null name.
        if ("语文".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_yuwen));
        } else if ("数学".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_shuxue));
        } else if ("英语".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_yingyu));
        } else if ("物理".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_wuli));
        } else if ("生物".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_shengwu));
        } else if ("体育".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_tiyu));
        } else if ("历史".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_lishi));
        } else if ("地理".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_dili));
        } else if ("道德与法制".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_daodeyufazhi));
        } else if ("化学".equals(subject)) {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_huaxue));
        } else {
            iconSubject.setImageDrawable(AppUtils.getApplication().getResources().getDrawable(R.drawable.report_no));
        }

    }

    public static String getClassErrorMessage(int code) {
        String message = "";
        // Maps a class-join result code to a message: codes 0 to 8 and a set of 13xx codes each
        // have their own text, and any other code returns "".
        switch (code) {
            case 0:
                message = "加入班级成功~";
                break;
            case 1:
                message = "班级编码不正确";
                break;
            case 2:
                message = "班级人数已满，无法加入！";
                break;
            case 3:
                message = "您已经加入此班级！";
                break;
            case 4:
                message = "您加入的班级数量已达上限~";
                break;
            case 5:
                message = "您提交的申请正在审核中，请勿重复提交！";
                break;
            case 6:
                message = "科目信息不能为空";
                break;
            case 7:
                message = "未知异常";
                break;
            case 8:
                message = "申请提交成功！";
                break;
            case 1318:
                message = "您是本班级的第一位老师，小智已经将您设置为创建人，您可以对本班级的其他老师和学生进行管理";
                break;
            case 1313:
                message = "您已加入本班级，无需重复加入。";
                break;
            case 1317:
                message = "加入班级失败";
                break;
            case 1301:
                message = "班级不存在";
                break;
            case 1311:
                message = "班级人数已满，不能加入";
                break;
            case 1315:
                message = "已提交申请，无需重复提交";
                break;
            case 1314:
                message = "加入的班级数量已达上限";
                break;
            case 1316:
                message = "未选择授教科目";
                break;
            case 1319:
                message = "班级码或班级编码不能同时为空";
                break;
            case 1337:
                message = "申请失败";
                break;
            case 1338:
                message = "申请成功";
                break;
        }
        return message;
    }
}
