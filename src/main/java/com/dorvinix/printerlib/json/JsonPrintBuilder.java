/*
 * Turns a JSON print document into one byte array of thermal-printer commands and text.
 * toPrintBytes reads an optional print-width and then walks print-body through buildBody and the
 * recursive buildElement, which dispatches on content-type to helpers for blank lines, rules,
 * text, barcodes, QR codes, images and table rows. Each helper appends its bytes with
 * ByteArrayUtils.twoToOne to a result that starts as null. The only state shared between calls is
 * printWidth on the singleton: the width command sets it, and text padding and rule length read
 * it, so it carries over to later documents that omit print-width. Image elements are downloaded
 * from their URL on the calling thread.
 */
package com.dorvinix.printerlib.json;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printerlib.util.QrCodeEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPrintBuilder {
    /**
     * Created lazily by getInstance; every caller shares this one builder and so also shares its
     * printWidth.
     */
    private static JsonPrintBuilder instance;
    private int defaultWidth = 384;
    /**
     * Dot width of the printable line, 384 until a document sets print-width. It is never reset.
     * Text padding and hr length divide it by 12, the assumed dot width of one normal character,
     * so 384 gives 32 columns.
     */
    private int printWidth = 384;

    private JsonPrintBuilder() {
    }

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static JsonPrintBuilder getInstance() {
        if (instance == null) {
            synchronized (JsonPrintBuilder.class) {
                if (instance == null) {
                    instance = new JsonPrintBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Reads an optional string attribute and returns it with surrounding whitespace trimmed.
     * Returns null when the object or keyword is empty or the key is absent. Absence is recognised
     * by the "No value for <key>" message of the org.json getter; any other JSONException is
     * rethrown with its message kept.
     */
    private String getJsonString(JSONObject jsonObject, String keyword) throws JSONException {
        String result = null;
        if (jsonObject != null && !TextUtils.isEmpty(keyword)) {
            try {
                result = jsonObject.getString(keyword).trim();
            } catch (JSONException e) {
                if (!("No value for " + keyword).equals(e.getMessage())) {
                    JSONException jsonException = new JSONException(e.getMessage());
                    throw jsonException;
                }
            }
        }
        return result;
    }

    /**
     * Returns the print-width command, or null for an empty value; also updates the shared
     * printWidth.
     */
    private byte[] buildWidthCommand(String widthStr) {
        byte[] result = null;
        if (TextUtils.isEmpty(widthStr)) {
            return null;
        }
        // The pattern can match zero digits and find() tries position 0 first, so only a run of
        // digits at the very start is read: "576px" gives 576.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(widthStr);
        if (matcher.find()) {
            // Side effect: from here on, text padding and hr length use this width, including in
            // later calls on the singleton.
            printWidth = Integer.parseInt(matcher.group(0));
            result = PrintCommands.setPrintWidth(printWidth);
        }
        return result;
    }

    private byte[] buildImage(String url, String align) throws IOException {
        byte[] alignCommand = null;
        // Only left, center and right map to a command (0, 1, 2); any other value leaves
        // alignCommand null, so no alignment bytes are prepended.
        if (!TextUtils.isEmpty(align)) {
            switch (align) {
                case "left":
                    alignCommand = PrintCommands.align(0);
                    break;
                case "center":
                    alignCommand = PrintCommands.align(1);
                    break;
                case "right":
                    alignCommand = PrintCommands.align(2);
                    break;
            }
        }

        // The image is fetched synchronously from the URL; the stream is closed in finally even if
        // decoding throws.
        URL imageUrl = new URL(url);
        URLConnection connection = imageUrl.openConnection();
        InputStream inputStream = connection.getInputStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            inputStream.close();
        }
        // decodeStream returns null for data it cannot decode; this is turned into an IOException
        // so callers never receive a null bitmap.
        if (bitmap == null) {
            throw new IOException("image parsing errors");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // the maximum size of image is 360 x 360
        if (width > 360 || height > 360) {
            throw new IOException("The maximum size of image is 360 x 360");
        }
        // larger images are scaled down to fit within 128 x 128
        int dst = 128;
        // Scales by the smaller of the two ratios, which keeps the aspect ratio and brings both
        // sides to at most 128. For a 300 x 150 image the ratio is min(0.427, 0.853) = 0.427,
        // giving about 128 x 64. Images already within 128 x 128 are not scaled.
        if (width > dst || height > dst) {
            Matrix matrix = new Matrix();
            float ratio = Math.min((float) dst / width, (float) dst / height);
            matrix.setScale(ratio, ratio);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }

        // The alignment command goes before the raster and align(0) after it, so content that
        // follows prints left-aligned again.
        byte[] result = ByteArrayUtils.twoToOne(alignCommand, RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bitmap, 0, 0));
        return ByteArrayUtils.twoToOne(result, PrintCommands.align(0));
    }

    private byte[] buildBarcode(String barcodeType, String code, String align) throws JSONException {
        byte[] result;
        byte[] alignCommand = null;
        // A type is mandatory. A barcode element without an attribute object therefore always
        // fails, because buildContent then passes null here.
        if (TextUtils.isEmpty(barcodeType)) throw new JSONException("When printing barcode,need to specify its type");
        if (!TextUtils.isEmpty(align)) {
            switch (align) {
                case "left":
                    alignCommand = PrintCommands.align(0);
                    break;
                case "center":
                    alignCommand = PrintCommands.align(1);
                    break;
                case "right":
                    alignCommand = PrintCommands.align(2);
                    break;
            }
        }

        int intType = -1;
        byte[] data = ByteArrayUtils.stringToByte(code);
        // Type names are matched case-insensitively and mapped to the numeric codes passed to
        // PrintCommands.barcode; "en8" is accepted as an alias of "ean8".
        switch (barcodeType.toLowerCase()) {
            case "upc-a":
                intType = 0;
                break;
            case "upc-e":
                intType = 1;
                break;
            case "en8":
            case "ean8":
                intType = 3;
                break;
            case "code39":
                intType = 4;
                break;
            case "itf":
                intType = 5;
                break;
            case "ean13":
                intType = 2;
                break;
            case "codabar":
                intType = 6;
                break;
        }
        // -1 means no case matched, so an unknown type is reported as a JSONException that names
        // it.
        if (intType != -1) {
            byte[] b = PrintCommands.barcode(intType, data);
            result = ByteArrayUtils.twoToOne(alignCommand, b);
            return ByteArrayUtils.twoToOne(result, PrintCommands.align(0));
        } else {
            throw new JSONException("can't support this barcode-type:" + barcodeType);
        }
    }

    /**
     * Turns one leaf element into bytes. With an attribute object it emits margin, bold and size
     * commands, then the content chosen by type, then resets all three. Without one it emits only
     * the bare content. The barcode type is read only for barcode elements.
     */
    private byte[] buildContent(String contentType, String content, JSONObject attribute) throws JSONException, IOException {
        byte[] result = null;
        if (attribute != null) {
            String marginLeft = getJsonString(attribute, "margin-left");
            String textAlign = getJsonString(attribute, "text-align");
            String fontWeight = getJsonString(attribute, "font-weight");
            String fontSize = getJsonString(attribute, "font-size");
            String width = getJsonString(attribute, "width");
            String barcodeType = null;
            if (contentType.equals("barcode")) {
                barcodeType = getJsonString(attribute, "barcode-type");
            }
            boolean isMagnify = false;
            //处理margin-left
            if (!TextUtils.isEmpty(marginLeft)) {
                // Uses the same leading-digits parse as buildWidthCommand: "12px" sets a left
                // margin of 12.
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher matcher = pattern.matcher(marginLeft);
                if (matcher.find()) {
                    byte[] cmd = PrintCommands.leftMargin(Integer.parseInt(matcher.group(0)));
                    result = ByteArrayUtils.twoToOne(result, cmd);
                }
            }

            //处理font-weight
            if (!TextUtils.isEmpty(fontWeight) && fontWeight.equals("bold")) {//加粗
                // printMode(8) is used for bold, and only the exact value "bold" triggers it.
                result = ByteArrayUtils.twoToOne(result, PrintCommands.printMode(8));
            }

            //处理fontSize
            if (!TextUtils.isEmpty(fontSize)) {//字体大小，放大字体，可能会与width冲突
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher matcher = pattern.matcher(fontSize);
                if (matcher.find()) {
                    // Only 48 and 24 have an effect. 48 selects 0x11 and sets isMagnify, so
                    // buildText measures characters at 48 dots and drops to normal size around its
                    // padding. 24 selects 0x1 without setting isMagnify. Any other number emits
                    // nothing.
                    int intSize = Integer.parseInt(matcher.group(0));
                    if (intSize==48){
                        isMagnify = true;
                        byte[] cmd = PrintCommands.characterSize(0x11);//放大1倍
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    }else {
                        if (intSize==24) {
                            byte[] cmd = PrintCommands.characterSize(0x1);
                            result = ByteArrayUtils.twoToOne(result, cmd);
                        }
                    }
                }
            }

            //一般1个字符需要12个pix,但如果要放大1倍，则1个字符需要24个pix
            int img_barcode_qrcodeWidth = printWidth;
            //处理width
            if (!TextUtils.isEmpty(width)) {
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher matcher = pattern.matcher(width);
                if (matcher.find()) {
                    int intWidth = Integer.parseInt(matcher.group(0));
                    // For barcode, qrcode and img, the parsed width value is not used; they
                    // produce the same bytes as in the branches without a width.
                    if (contentType.equals("barcode")) {
                        //barcode's width & align
                        byte[] cmd = buildBarcode(barcodeType, content, textAlign);
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    } else {
                        if (contentType.equals("qrcode")) {
                            byte[] cmd = buildQrCode(content, textAlign);
                            result = ByteArrayUtils.twoToOne(result, cmd);
                        } else {
                            if(contentType.equals("img")){
                                byte[] cmd = buildImage(content,textAlign);
                                result = ByteArrayUtils.twoToOne(result, cmd);
                            }else {
                                double fontW = intWidth;
                                // A "%" anywhere in the value makes the number a share of
                                // printWidth: "50%" with printWidth 384 gives a 192-dot column,
                                // while a plain "200" means 200 dots.
                                if (width.contains("%")) fontW = fontW / 100.0 * img_barcode_qrcodeWidth;
                                //text's width & align
                                if (!TextUtils.isEmpty(textAlign)) {
                                    byte[] text = buildText(content, textAlign, isMagnify, (int) fontW);
                                    result = ByteArrayUtils.twoToOne(result, text);
                                } else {
                                    // Text with a width but no text-align is laid out as left, so
                                    // it is still padded with trailing spaces to fill its column.
                                    byte[] text = buildText(content, "left", isMagnify, (int) fontW);
                                    result = ByteArrayUtils.twoToOne(result, text);
                                }
                            }
                        }
                    }
                } else {
                    if (contentType.equals("barcode")) {
                        //barcode's content
                        byte[] cmd = buildBarcode(barcodeType, content, textAlign);
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    } else {
                        if (contentType.equals("qrcode")) {
                            byte[] cmd = buildQrCode(content, textAlign);
                            result = ByteArrayUtils.twoToOne(result, cmd);
                        } else {
                            if(contentType.equals("img")){
                                byte[] cmd = buildImage(content,textAlign);
                                result = ByteArrayUtils.twoToOne(result, cmd);
                            }else {
                                //text's content
                                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(content));
                            }
                        }
                    }
                }
            } else {
                // No width: text with an alignment is padded against the full printWidth, and text
                // without one is sent unpadded.
                if (!TextUtils.isEmpty(textAlign)) {
                    if (contentType.equals("barcode")) {
                        //barcode's width & align
                        byte[] cmd = buildBarcode(barcodeType, content, textAlign);
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    } else {
                        if (contentType.equals("qrcode")) {
                            byte[] cmd = buildQrCode(content, textAlign);
                            result = ByteArrayUtils.twoToOne(result, cmd);
                        } else {
                            if(contentType.equals("img")){
                                byte[] cmd = buildImage(content,textAlign);
                                result = ByteArrayUtils.twoToOne(result, cmd);
                            }else {
                                //text's width & align
                                byte[] text = buildText(content, textAlign, isMagnify, printWidth);
                                result = ByteArrayUtils.twoToOne(result, text);
                            }
                        }
                    }
                } else {
                    if (contentType.equals("barcode")) {
                        //barcode's content
                        byte[] cmd = buildBarcode(barcodeType, content, textAlign);
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    } else {
                        if (contentType.equals("qrcode")) {
                            byte[] cmd = buildQrCode(content, textAlign);
                            result = ByteArrayUtils.twoToOne(result, cmd);
                        } else {
                            if(contentType.equals("img")){
                                byte[] cmd = buildImage(content,textAlign);
                                result = ByteArrayUtils.twoToOne(result, cmd);
                            }else {
                                //text's content
                                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(content));
                            }
                        }
                    }
                }
            }
            //reset
            result = ByteArrayUtils.twoToOne(result, PrintCommands.leftMargin(0));
            // Together with the left-margin reset just above, these restore margin, print mode and
            // character size, so the next element starts unstyled whatever was set for this one.
            result = ByteArrayUtils.twoToOne(result, PrintCommands.printMode(0));
            result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0));
        } else {
            // Without attributes a barcode has no type, so buildBarcode throws; qrcode and img are
            // built with no alignment.
            if (contentType.equals("barcode")) {
                byte[] cmd = buildBarcode(null, content, null);
                result = ByteArrayUtils.twoToOne(result, cmd);
            } else {
                if (contentType.equals("qrcode")) {
                    byte[] cmd = buildQrCode(content, null);
                    result = ByteArrayUtils.twoToOne(result, cmd);
                } else {
                    if(contentType.equals("img")){
                        byte[] cmd = buildImage(content,null);
                        result = ByteArrayUtils.twoToOne(result, cmd);
                    }else {
                        //text's content; nested JSON content is parsed by the caller
                        if (content.isEmpty() || content.charAt(0)!='['&&content.charAt(0)!='{') {
                            result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(content));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Pads text with spaces to place it within printWidth dots (this parameter shadows the field).
     * Width is estimated: each character in the range 0x4E00 to 0x9FA5 counts basePixec dots,
     * every other character counts half that, and each padding space is taken as 12 dots.
     */
    private byte[] buildText(String text, String align, boolean isMagnify, int printWidth) {
        byte[] result = null;
        int basePixec = 24;
        if (isMagnify) basePixec = 48;
        int stringWidth = 0;
        int otherLength = 0;
        for (int i = 0; i < text.length(); i++) {
            char t = text.charAt(i);
            if (t >= 0x4E00 && t <= 0x9FA5) {
                stringWidth += basePixec;
            } else {
                otherLength++;
            }
        }
        // Integer arithmetic, multiplied before dividing: "Total" at 24 dots gives 24 * 5 / 2 =
        // 60, and three such characters give 36.
        stringWidth += basePixec * otherLength / 2;
        if (align.equals("center")) {
            // Half of the free width goes on each side: (384 - 60) / 2 / 12 = 13 spaces before the
            // text and 13 after it. When the text is wider than printWidth the count is negative
            // and no spaces are added.
            int space = (printWidth - stringWidth) / 2 / 12;
            StringBuilder spaceBuilder = new StringBuilder();
            for (int i = 0; i < space; i++) {
                spaceBuilder.append(" ");
            }
            // When magnified, the size drops to normal around the spaces so each takes the 12 dots
            // the count assumes, and returns to 0x11 for the text.
            if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0));//reset
            result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(spaceBuilder.toString()));
            if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0x11));//放大1倍
            result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(text));
            if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0));//reset
            result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(spaceBuilder.toString()));
        } else {
            if (align.equals("right")) {
                // All free width goes before the text: (384 - 60) / 12 = 27 spaces. Nothing
                // follows the text, and the magnified size stays active until the reset in
                // buildContent.
                int space = (printWidth - stringWidth) / 12;
                StringBuilder spaceBuilder = new StringBuilder();
                for (int i = 0; i < space; i++) {
                    spaceBuilder.append(" ");
                }
                if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0));//reset
                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(spaceBuilder.toString()));
                if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0x11));//放大1倍
                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(text));
            } else {
                // Left alignment puts the free width after the text as trailing spaces. This fills
                // the column, so a following cell in the same table row starts after it.
                int space = (printWidth - stringWidth) / 12;
                StringBuilder spaceBuilder = new StringBuilder();
                for (int i = 0; i < space; i++) {
                    spaceBuilder.append(" ");
                }
                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(text));
                if (isMagnify) result = ByteArrayUtils.twoToOne(result, PrintCommands.characterSize(0));//reset
                result = ByteArrayUtils.twoToOne(result, ByteArrayUtils.stringToByte(spaceBuilder.toString()));
            }
        }
        return result;
    }

    /**
     * Concatenates the bytes of every body entry in order; each entry must be a JSON object, or
     * getJSONObject throws.
     */
    private byte[] buildBody(JSONArray body) throws JSONException, IOException {
        byte[] result = null;
        if (body == null) return null;
        for (int i = 0; i < body.length(); i++) {
            result = ByteArrayUtils.twoToOne(result, buildElement(body.getJSONObject(i)));
        }
        return result;
    }

    /**
     * Builds one element and recurses for nested JSON. content-type and content are required, and
     * a missing one gets its own message; attribute is optional and stays null when absent.
     */
    private byte[] buildElement(JSONObject element) throws JSONException, IOException {
        byte[] result = null;
        if (element == null) {
            return null;
        }
        String contentType;
        try {
            contentType = element.getString("content-type");
        } catch (JSONException e) {
            if ("No value for content-type".equals(e.getMessage())) {
                JSONException jsonException = new JSONException("JSON parsing errors, missing \"content-type\"");
                throw jsonException;
            } else {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }
        String content;
        try {
            content = element.getString("content");
        } catch (JSONException e) {
            if ("No value for content".equals(e.getMessage())) {
                JSONException jsonException = new JSONException("JSON parsing errors, missing \"content\"");
                throw jsonException;
            } else {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }
        JSONObject attribute = null;
        try {
            attribute = element.getJSONObject("attribute");
        } catch (JSONException e) {
            if (!"No value for attribute".equals(e.getMessage())) {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }

        //Solve jsons inside json
        if (!content.isEmpty() && content.charAt(0)=='['&& !contentType.equals("table")){
            JSONArray innerJSONArray = new JSONArray(content);
            for(int i=0;i<innerJSONArray.length();i++){
                result = ByteArrayUtils.twoToOne(result, buildElement(innerJSONArray.getJSONObject(i)));
            }
        }else if (!content.isEmpty() && content.charAt(0)=='{'){
            // Plain assignment is enough here because result is still null at this point.
            result = buildElement(new JSONObject(content));
        }

        // Each type appends to whatever the nested expansion produced; an unknown type throws and
        // names it.
        switch (contentType) {
            case "br": {
                // For br, content is the number of blank lines to emit.
                byte[] content_ = buildBlankLines(content);
                result = ByteArrayUtils.twoToOne(result, content_);
                break;
            }
            case "hr": {
                // hr draws a full-width line of the first character of content, then ends the
                // line.
                byte[] content_ = buildRepeatedChar(content);
                result = ByteArrayUtils.twoToOne(result, content_);
                //After switching lines
                byte[] line = ByteArrayUtils.stringToByte("\r\n");
                result = ByteArrayUtils.twoToOne(result, line);
                break;
            }
            case "p": {
                // Nested-JSON content gets a null attribute so buildContent skips it instead of
                // printing the raw JSON. A p element then ends the line, while text does not,
                // which lets several text elements share one line.
                byte[] text = buildContent(contentType, content, content.startsWith("[") || content.startsWith("{") ? null : attribute);
                result = ByteArrayUtils.twoToOne(result, text);
                //After switching lines
                byte[] line = ByteArrayUtils.stringToByte("\r\n");
                result = ByteArrayUtils.twoToOne(result, line);
                break;
            }
            case "text": {
                byte[] text = buildContent(contentType, content, content.startsWith("[") || content.startsWith("{") ? null : attribute);
                result = ByteArrayUtils.twoToOne(result, text);
                break;
            }
            case "qrcode": {
                byte[] qrcode = buildContent(contentType, content, attribute);
                result = ByteArrayUtils.twoToOne(result, qrcode);
                break;
            }
            case "barcode": {
                byte[] barcode = buildContent(contentType, content, attribute);
                result = ByteArrayUtils.twoToOne(result, barcode);
                break;
            }
            case "table": {
                byte[] table = buildTableRows(content);
                result = ByteArrayUtils.twoToOne(result, table);
                break;
            }
            case "img": {
                byte[] content_ = buildContent(contentType, content, attribute);
                result = ByteArrayUtils.twoToOne(result, content_);
                break;
            }
            default:
                JSONException jsonException = new JSONException("can't support this content-type:" + contentType);
                throw jsonException;
        }
        return result;
    }

    /**
     * Repeats the first character of content printWidth / 12 times, one normal-width line: 384
     * gives 32. content must be non-empty, or charAt(0) throws.
     */
    private byte[] buildRepeatedChar(String content) {
        byte[] result;
        int printWidth = this.printWidth / 12;
        StringBuilder builder = new StringBuilder();
        char repeated = content.charAt(0);
        for (int i = 0; i < printWidth; i++) {
            builder.append(repeated);
        }
        result = ByteArrayUtils.stringToByte(builder.toString());
        return result;
    }

    /**
     * content must be a JSON array of row objects; each row is built by buildTableRow and the rows
     * are concatenated.
     */
    private byte[] buildTableRows(String content) throws JSONException, IOException {
        JSONArray jsonArray = new JSONArray(content);
        byte[] result = null;
        for (int i = 0; i < jsonArray.length(); i++) {
            result = ByteArrayUtils.twoToOne(result, buildTableRow(jsonArray.getJSONObject(i)));
        }
        return result;
    }

    /**
     * Builds a QR code image with an optional alignment.
     */
    private byte[] buildQrCode(String content, String align) {
        byte[] result = null;
        byte[] alignCommand = null;
        // alignCommand is never assigned, so result here is just the alignment command for left,
        // center or right; any other value leaves result null.
        if (!TextUtils.isEmpty(align)) {
            switch (align) {
                case "left":
                    result = ByteArrayUtils.twoToOne(alignCommand, PrintCommands.align(0));
                    Log.d("devlog", "devlog - left");
                    break;
                case "center":
                    result = ByteArrayUtils.twoToOne(alignCommand, PrintCommands.align(1));
                    Log.d("devlog", "devlog - center");
                    break;
                case "right":
                    result = ByteArrayUtils.twoToOne(alignCommand, PrintCommands.align(2));
                    Log.d("devlog", "devlog - right");
                    break;
            }
        }
        // The QR bitmap is requested at 128 x 128 dots, the same size images are scaled to in
        // buildImage, and is then converted to thermal raster bytes.
        int size = 128;
        Bitmap bitmap = QrCodeEncoder.createQrCode(content, size, size);
        result = ByteArrayUtils.twoToOne(result, RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bitmap, 0, 0));

        Log.d("devlog", "devlog - reset");
        // align(0) after the raster returns later content to left alignment.
        return ByteArrayUtils.twoToOne(result, PrintCommands.align(0));
    }


    /**
     * Builds one table row. The object must have content-type "tr" and a content holding a JSON
     * array of cell elements. Cells are built with buildElement and placed one after another, and
     * a single line break ends the row.
     */
    private byte[] buildTableRow(JSONObject element) throws JSONException, IOException {
        byte[] result = null;
        if (element != null) {
            try {
                String content_type = element.getString("content-type");
                // The "must be tr" exception thrown here is caught by the catch below and rethrown
                // with the same message, since it is not the missing-key message.
                if (!content_type.equals("tr")) {
                    JSONException jsonException = new JSONException("the content-type of table must be tr");
                    throw jsonException;
                }
            } catch (JSONException e) {
                if ("No value for content-type".equals(e.getMessage())) {
                    JSONException jsonException = new JSONException("JSON parsing errors, missing \"content-type\"");
                    throw jsonException;
                } else {
                    JSONException jsonException = new JSONException(e.getMessage());
                    throw jsonException;
                }
            }
        } else {
            return null;
        }

        String content;
        try {
            content = element.getString("content");
        } catch (JSONException e) {
            if ("No value for content".equals(e.getMessage())) {
                JSONException jsonException = new JSONException("JSON parsing errors, missing \"content\"");
                throw jsonException;
            } else {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }
        // content was read as a string and is parsed here as a JSON array of cells.
        JSONArray jsonArray = new JSONArray(content);
        for (int i = 0; i < jsonArray.length(); i++) {
            result = ByteArrayUtils.twoToOne(result, buildElement(jsonArray.getJSONObject(i)));
        }
        //After switching lines
        byte[] line = ByteArrayUtils.stringToByte("\r\n");
        result = ByteArrayUtils.twoToOne(result, line);
        return result;
    }

    /**
     * count is parsed as an integer, so a non-numeric value throws NumberFormatException; zero or
     * a negative count leaves the result null.
     */
    private byte[] buildBlankLines(String count) {
        byte[] result = null;
        int line_count = Integer.parseInt(count);
        for (int i = 0; i < line_count; i++) {
            byte[] line = ByteArrayUtils.stringToByte("\r\n");
            result = ByteArrayUtils.twoToOne(result, line);
        }
        return result;
    }

    /**
     * Public entry point. The input is a JSON object such as
     * {"print-width":"384","print-body":[...]}, where print-width is optional and print-body is
     * required. Width is handled first because buildContent and buildRepeatedChar read printWidth
     * while the body is built.
     */
    public byte[] toPrintBytes(String result) throws JSONException, IOException {
        JSONObject jsonObject = new JSONObject(result);
        byte[] data = null;
        try {
            String width = jsonObject.getString("print-width");
            byte[] widthData = buildWidthCommand(width);
            data = ByteArrayUtils.twoToOne(data, widthData);
        } catch (JSONException e) {
            if (!"No value for print-width".equals(e.getMessage())) {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }
        // This try also encloses buildBody, so every JSONException raised while building elements
        // is caught here and rethrown with its message kept; only a missing print-body gets its
        // own message.
        try {
            JSONArray element = jsonObject.getJSONArray("print-body");
            byte[] bodyData = buildBody(element);
            data = ByteArrayUtils.twoToOne(data, bodyData);
        } catch (JSONException e) {
            if ("No value for print-body".equals(e.getMessage())) {
                JSONException jsonException = new JSONException("JSON parsing errors, missing \"print-body\"");
                throw jsonException;
            } else {
                JSONException jsonException = new JSONException(e.getMessage());
                throw jsonException;
            }
        }
        return data;
    }
}
