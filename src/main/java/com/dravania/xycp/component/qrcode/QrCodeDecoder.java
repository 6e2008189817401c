/*
 * Turns an image file into the text of the QR code it shows. The file is decoded to a Bitmap and
 * its ARGB pixels are copied out; zxing then binarizes them and runs its QR reader with the
 * try-harder hint. Every failure surfaces as one of zxing's three checked exceptions.
 */
package com.dravania.xycp.component.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the text of a QR code from an image file.
 */
public class QrCodeDecoder {

    /**
     * Decodes the QR code in the image at imagePath and returns its text. Throws NotFoundException
     * when the file is no readable image or holds no QR code.
     */
    public static String decode(String imagePath) throws NotFoundException, ChecksumException, FormatException {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            // A missing or non-image file makes decodeFile return null; it is reported like an
            // image without a code, so callers handle a single case.
            throw NotFoundException.getNotFoundInstance();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row by row with stride width; a 640 by 480 image takes 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The array already holds a copy of the pixels, so the bitmap's memory is released before
        // the slower decode work.
        bitmap.recycle();
        // HybridBinarizer thresholds each local block on its own, which copes with uneven lighting
        // better than one global threshold.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, and a still image is decoded only once.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new QRCodeReader().decode(binaryBitmap, hints).getText();
    }
}
