// Stand-in for the zbar scanner's QrConfig (cn.bertsir.zbar): the scan settings, made with
// new QrConfig.Builder().set…(…).create(). QrManager passes the prompt text and the code types on to
// the device's scan screen; the other settings are kept as given.
package cn.bertsir.zbar;

public class QrConfig {
    /** Code types of setScanType: 1 QR codes, 2 bar codes, anything else every type. */
    static final int TYPE_QRCODE = 1;
    static final int TYPE_BARCODE = 2;

    String desText;
    boolean showDes;
    boolean showLight;
    boolean showTitle;
    boolean showAlbum;
    boolean needCrop;
    boolean playSound;
    boolean onlyCenter;
    boolean showZoom;
    boolean autoZoom;
    int cornerColor;
    int lineColor;
    int lineSpeed;
    int scanType;
    int scanViewType;
    int customBarcodeFormat;
    int titleBackgroundColor;
    int titleTextColor;
    int screenOrientation;
    String titleText;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setDesText(String text) {
            config.desText = text;
            return this;
        }

        public Builder setShowDes(boolean show) {
            config.showDes = show;
            return this;
        }

        public Builder setShowLight(boolean show) {
            config.showLight = show;
            return this;
        }

        public Builder setShowTitle(boolean show) {
            config.showTitle = show;
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            config.showAlbum = show;
            return this;
        }

        public Builder setNeedCrop(boolean crop) {
            config.needCrop = crop;
            return this;
        }

        public Builder setCornerColor(int color) {
            config.cornerColor = color;
            return this;
        }

        public Builder setLineColor(int color) {
            config.lineColor = color;
            return this;
        }

        public Builder setLineSpeed(int speed) {
            config.lineSpeed = speed;
            return this;
        }

        public Builder setScanType(int type) {
            config.scanType = type;
            return this;
        }

        public Builder setScanViewType(int type) {
            config.scanViewType = type;
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            config.customBarcodeFormat = format;
            return this;
        }

        public Builder setPlaySound(boolean play) {
            config.playSound = play;
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            config.onlyCenter = onlyCenter;
            return this;
        }

        public Builder setTitleText(String text) {
            config.titleText = text;
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder setShowZoom(boolean show) {
            config.showZoom = show;
            return this;
        }

        public Builder setAutoZoom(boolean auto) {
            config.autoZoom = auto;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
