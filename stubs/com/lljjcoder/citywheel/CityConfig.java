/* Stand-in for CityPickerView (com.lljjcoder, not served by Maven Central): the picker's title,
 * wheel type and starting province / city / district names. Colours, sizes, shadows and the
 * background switch are accepted and not used. */
package com.lljjcoder.citywheel;

/**
 * Each getter reads straight from the Builder that made the config, and build() does not copy its
 * values, so setters called on that Builder after build() still change the config. The real
 * CityPickerView copies the builder's values into the config when it is built.
 */
public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final Builder builder;

    private CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() {
        return builder.title;
    }

    public WheelType getWheelType() {
        return builder.wheelType;
    }

    public String getDefaultProvinceName() {
        return builder.province;
    }

    public String getDefaultCityName() {
        return builder.city;
    }

    public String getDefaultDistrict() {
        return builder.district;
    }

    public static class Builder {

        private String title = "";
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String province, city, district;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder confirmTextSize(int size) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder cancelTextSize(int size) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
