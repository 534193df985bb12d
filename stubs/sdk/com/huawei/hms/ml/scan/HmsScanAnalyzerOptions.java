// Stand-in for the Huawei HMS scan kit (not served): decode options (ignored, there is no decoder).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
