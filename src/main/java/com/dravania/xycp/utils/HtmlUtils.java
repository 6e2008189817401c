/*
 * Builds small HTML fragments and turns HTML into Android Spanned text through Html.fromHtml. Both
 * converters supply an image getter that returns a zero-size drawable, so img tags are parsed but
 * take no space. The two build methods put a paragraph opening (an img tag or a title) in front of
 * the caller's text after dropping one leading <p> from it. The stripped converter also removes
 * whitespace whenever the parser reports a tag it does not handle itself.
 */
package com.dravania.xycp.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class HtmlUtils {

    private static final String WHITESPACE_REGEX = "\\s*|\t|\r|\n";

    public static String buildImageParagraph(int imageRes, String text) {
        String html = "";
        html = "<p><img src='" + imageRes + "' />&nbsp;&nbsp;";
        // Drops one leading <p> so the result opens only one paragraph; e.g. imageRes 5 and
        // "<p>Hi</p>" give "<p><img src='5' />&nbsp;&nbsp;Hi</p>". text must be non-null.
        if (text.startsWith("<p>")) {
            text = text.substring("<p>".length());
        }
        html = html + text;
        return html;
    }

    public static String buildParagraph(String title, String text) {
        String html = "";
        html = "<p>" + title + "&nbsp;";
        // Same single <p> drop as buildImageParagraph, with the title and one &nbsp; in place of
        // the image.
        if (text.startsWith("<p>")) {
            text = text.substring("<p>".length());
        }
        html = html + text;
        return html;
    }


    /**
     * 只显示文字
     */
    public static Spanned htmlToSpannedStripped(String source) {
        if (TextUtils.isEmpty(source)) {
            return new SpannableString("");
        }
        // Each image becomes an empty LevelListDrawable with 0x0 bounds, so the text keeps flowing
        // with no visible picture.
        return Html.fromHtml(source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                LevelListDrawable d = new LevelListDrawable();
                Drawable empty = null;
                d.addLevel(0, 0, empty);
                d.setBounds(0, 0, 0, 0);
                return d;
            }
        }, new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                // Html.fromHtml calls this only for tags it does not handle itself; each call
                // rewrites all text produced so far with every whitespace character removed.
                Pattern p = Pattern.compile(WHITESPACE_REGEX, Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(output);
                output.replace(0, output.length(), m.replaceAll(""));
            }
        });

    }

    public static Spanned htmlToSpanned(String source) {
        if (TextUtils.isEmpty(source)) {
            return new SpannableString("");
        }
        return Html.fromHtml(source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                LevelListDrawable d = new LevelListDrawable();
                Drawable empty = null;
                d.addLevel(0, 0, empty);
                d.setBounds(0, 0, 0, 0);
                return d;
            }
        }, null);

    }
}
