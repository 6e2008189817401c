/*
 * Turns a string into a QR bitmap with the ZXing encoder. When a logo is passed, it paints that
 * logo onto a mutable copy of the result. The hints fix the text encoding, the error-correction
 * level and the quiet zone for every call, with or without a logo.
 */
package com.dravania.xycp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes, with an optional logo in the middle.
 */
public class QrCodeUtils {

    /**
     * A square QR code of content, size pixels wide, black on white. A logo, when given, is drawn
     * centred at ratio of the code's width (0.2 gives a fifth); the code then uses the highest
     * error correction so it still reads under the logo. Gives null if the content can't be
     * encoded.
     */
    public static Bitmap createQrCode(String content, int size, Bitmap logo, float ratio) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets content with non-ASCII characters, such as Chinese text, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BarcodeEncoder encoder = new BarcodeEncoder();
        Bitmap qrCode;
        try {
            BitMatrix matrix = encoder.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            qrCode = encoder.createBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        // createBitmap gives an immutable bitmap, so the logo goes onto a copy.
        Bitmap result = qrCode.copy(Bitmap.Config.ARGB_8888, true);
        // Example: size 500 and ratio 0.2 give a 100 px logo at left = top = (500 - 100) / 2 =
        // 200, so it covers 200..300 on both axes; the logo is stretched into that square whatever
        // its own shape.
        int logoSize = (int) (result.getWidth() * ratio);
        int left = (result.getWidth() - logoSize) / 2;
        int top = (result.getHeight() - logoSize) / 2;
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return result;
    }
}
