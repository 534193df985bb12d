// Stand-in for the Huawei HMS scan kit (not served): decode options, the code types to read and photo mode.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private int types;
    public boolean photoMode;

    public boolean wants(int type) {
        return (types & type) != 0;
    }

    public static class Creator {
        private final HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions();

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            options.types = type;
            for (int more : moreTypes) options.types |= more;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            options.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return options;
        }
    }
}
