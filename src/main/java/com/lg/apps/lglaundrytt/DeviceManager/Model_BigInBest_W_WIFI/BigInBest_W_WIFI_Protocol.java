/*
 * Holds the numeric codes this washer model uses for course types, base and download courses and
 * each wash setting, as enums whose getValue returns the code. The two-state options (Initial and
 * the steam wash, steam softener, crease care, pre-wash and medic rinse switches) instead return a
 * boolean that is true for any nonzero code, so ON gives true and OFF gives false.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

public class BigInBest_W_WIFI_Protocol{

    public enum CourseType
    {
        NORMAL(0), DOWNLOAD(1), MYCYCLE(2);

        /**
         * Every constructor here and in the other enums assigns mValue, so the field initializers
         * never show through.
         */
        private int mValue = 0;

        CourseType(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    };

    public enum WasherWash {
        /**
         * Codes run from 0 for OFF upward in declaration order, so getValue on TIMESAVE returns 4.
         */
        OFF(0), NORMAL(1), INTENSIVE(2), TURBOWASH(3), TIMESAVE(4);
        private int mValue = -1;

        WasherWash(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum Bigin_BaseCourse {
        /**
         * Course numbers run 1 to 28 with no gaps; STAINCARE 6, REFRESH 13 and TUBCLEAN 15 are the
         * numbers BigInBest_W_WIFI_StateProtocol checks for the stain care, steam refresh and tub
         * clean courses.
         */
        COTTON(1),
        EASYCARE(2),
        DARKWASH(3),
        COTTONELARGE(4),
        DUVET(5),
        STAINCARE(6),
        MIX(7),
        SPORTSWEAR(8),
        SILENTWASH(9),
        ALLERGYCARE(10),
        GENTLECARE(11),
        SPEED14(12),
        REFRESH(13),
        RINSESPIN(14),
        TUBCLEAN(15),
        RINSEONLY(16),
        SPINONLY(17),
        INTENSIVE60(18),
        WASHDRY(19),
        BABYCARE(20),
        DRYONLY(21),
        WOOL(22),
        SKINCARE(23),
        QUICK30(24),
        SMALLLOAD(25),
        DIRECTWEAR(26),
        DELICATE(27),
        DOWNJACKET(28);

        private int mValue = -1;

        Bigin_BaseCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum Bigin_DownloadCourse {
         /**
          * OFF is 0 and the courses run from 100 to 120 with no 115, the inclusive range that
          * BigInBest_W_WIFI_StateProtocol.isDownloadCourse accepts; RINSESPIN at 100 is also its
          * default download course number.
          */
         OFF(0),
         RINSESPIN(100),
         BABYWEAR(101),
         KIDSWEAR(102),
         SCHOOLUNIFORM(103),
         SWIMMINGWEAR(104),
         RAINYSEASON(105),
         GYMCLOTHES(106),
         JEANS(107),
         BLANKET(108),
         SWEATSTAIN(109),
         DEODORIZATION(110),
         QUICKDEODORIZATION(111),
         SINGLEGARMENTS(112),
         COLORPROTECTION(113),
         NOISEMINIMIZE(114),
         QUICKWASHDRY(116),
         DRY30(117),
         DRY60(118),
         TURBODRY(119),
         SHIRTDRY(120);

        private int mValue = -1;

        Bigin_DownloadCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum Initial {
        OFF(0), ON(1);

        private int mValue = 0;

        Initial(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum WasherRinse {
        OFF(0), NORMAL(1), RINSEPLUS(2), RINSETWOPLUS(3), NORMALHOLD(4), RINSETWOPLUS_HOLD(5);

        private int mValue = -1;

        WasherRinse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum WasherWaterTemp {
        /**
         * COLD is 1 and each temperature step adds 1, so TEMP_60 carries 5, not 60.
         */
        OFF(0), COLD(1), TEMP_20(2), TEMP_30(3), TEMP_40(4), TEMP_60(5), TEMP_95(6);

        private int mValue = -1;

        WasherWaterTemp(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum WasherSpin {
        /**
         * OFF holds 0, so RPM_0 is 1 and each code is one above the speed's position in the list;
         * RPM_1000, fifth in the list, is 5.
         */
        OFF(0), RPM_0(1), RPM_400(2), RPM_600(3), RPM_800(4), RPM_1000(5), RPM_1200(6), RPM_1400(7), RPM_1600(8);

        private int mValue = -1;

        WasherSpin(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum WasherDry {
        /**
         * Drying levels take 1 to 8 after OFF, with the timed 30, 60 and 120 minute levels on
         * codes 6, 7 and 8.
         */
        OFF(0),
        Dry_Low(1),
        Dry_Iron(2),
        Dry_Normal(3),
        Dry_Normal_Eco(4),
        Dry_Eco(5),
        Dry_30Min(6),
        Dry_60Min(7),
        Dry_120Min(8);

        private int mValue = -1;

        WasherDry(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    public enum SteamWash {
        OFF(0), ON(1);

        private int mValue = 0;

        SteamWash(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum SteamSoftener {
        OFF(0), ON(1);

        private int mValue = 0;

        SteamSoftener(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum CreaseCare {
        OFF(0), ON(1);

        private int mValue = 0;

        CreaseCare(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum PreWash {
        OFF(0), ON(1);

        private int mValue = 0;

        PreWash(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum MedicRinse {
        OFF(0), ON(1);

        private int mValue = 0;

        MedicRinse(int value) {
            mValue = value;
        }

        public boolean getValue() {
            return (mValue != 0) ? true : false;
        }
    };

    public enum LoadItem {
        OFF(0), ONE(1), TWO(2), THREE(3);

        private int mValue = 0;

        LoadItem(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };


    public enum WasherStain {
        /**
         * OFF and BLOOD both carry 0, so getValue returns 0 for either; CHOCOLATE through
         * VEGETABLESTAIN take 1 to 23 in order.
         */
        OFF(0),
        BLOOD(0),
        CHOCOLATE(1),
        COCOA(2),
        COFFEE(3),
        COLA(4),
        CURRY(5),
        EGG(6),
        FAT_OIL(7),
        FRUITSTAIN(8),
        GRASS(9),
        GREASE(10),
        KETCHUP(11),
        LIPSTICK(12),
        MAKEUP(13),
        MUD(14),
        PEPPER(15),
        REDWINE(16),
        RUST(17),
        SHOEPOLISH(18),
        SPINACH(19),
        SOYSAUCE(20),
        TEA(21),
        OMATOBEEFSAUCE(22),
        VEGETABLESTAIN(23);

        private int mValue = -1;

        WasherStain(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };
}
