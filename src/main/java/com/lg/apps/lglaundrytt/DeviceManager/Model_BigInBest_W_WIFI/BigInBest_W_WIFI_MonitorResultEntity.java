/*
 * Decodes a washer's monitor status from two option bytes, one flag per bit: bits 0 to 7 of
 * mByteOption1 and bits 0 to 4 of mByteOption2, each tested by shifting the bit down and masking
 * with 0x01. The setters write other fields from MonitorResultEntity: Option1 and Option2 bit by
 * bit, and Option3 as a whole number that getStainCareSubCourseNum reads back.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public class BigInBest_W_WIFI_MonitorResultEntity extends MonitorResultEntity {

    //Option1
    @Override
    public boolean isDetect() {
        byte temp_option = (byte)( (mByteOption1 & 0x01));
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isDoorLock() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 1) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isChildLock() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 2) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isBuzzer() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 3) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isWifi() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 4) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isReservation() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 5) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isSmartReady() {
        byte temp_option = (byte)( (byte)(mByteOption1 >> 6) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isInitial() {
        // Bit 7 is the top bit of the byte, and after the shift and the 0x01 mask only that bit
        // decides the result, so an option byte of 0x80 gives true.
        byte temp_option = (byte)( (byte)(mByteOption1 >> 7) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    //Option2

    @Override
    public boolean isSteamWash() {
        // The second byte uses the same bit order as the Option2 setters below: bit 0 steam wash,
        // then steam softener, crease care, medic rinse and pre-wash up to bit 4.
        byte temp_option = (byte)( (mByteOption2 & 0x01));
        return (temp_option == 1) ? true : false;
    }
    @Override
    public boolean isSteamSoftener() {
        byte temp_option = (byte)( (byte)(mByteOption2 >> 1) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public boolean isCreaseCare() {
        byte temp_option = (byte)( (byte)(mByteOption2 >> 2) & 0x01);
        return (temp_option == 1) ? true : false;
    }
    @Override
    public boolean isMedicRinse() {
        byte temp_option = (byte)( (byte)(mByteOption2 >> 3) & 0x01);
        return (temp_option == 1) ? true : false;
    }
    @Override
    public boolean isPreWash() {
        byte temp_option = (byte)( (byte)(mByteOption2 >> 4) & 0x01);
        return (temp_option == 1) ? true : false;
    }

    @Override
    public int getStainCareSubCourseNum() {
        return Option3;
    }

    @Override
    public void setSmartInitial(boolean smartInitial) {
        if (smartInitial) {
            // The mask has bits 0 to 6 clear, so the OR sets bit 7 and every higher bit of the int
            // while keeping bits 0 to 6, and the else branch keeps only bits 0 to 6. Example: a
            // low byte of 0x05 becomes 0x85 when true and stays 0x05 when false.
            this.Option1 |= 0b11111111111111111111111110000000;
        } else {
            this.Option1 &= 0b01111111;
        }
    }

    @Override
    public void setSteam(boolean steam) {
        if (steam) {
            // Each Option2 setter ORs its single bit in to turn it on and ANDs with the complement
            // to turn it off, so the other bits are kept; setSteam uses bit 0, the position
            // isSteamWash tests.
            this.Option2 |= 0b00000001;
        } else {
            this.Option2 &= ~0b00000001;
        }
    }

    @Override
    public void setSteamSoftener(boolean steamSoftener) {
        if (steamSoftener) {
            this.Option2 |= 0b00000010;
        } else {
            this.Option2 &= ~0b00000010;
        }
    }

    @Override
    public void setCreaseCare(boolean creaseCare) {
        if (creaseCare) {
            this.Option2 |= 0b00000100;
        } else {
            this.Option2 &= ~0b00000100;
        }
    }

    @Override
    public void setMedicRinse(boolean medicRinse) {
        if (medicRinse) {
            this.Option2 |= 0b00001000;
        } else {
            this.Option2 &= ~0b00001000;
        }
    }

    @Override
    public void setPreWash(boolean preWash) {
        if (preWash) {
            this.Option2 |= 0b00010000;
        } else {
            this.Option2 &= ~0b00010000;
        }
    }

    @Override
    public void setStain(int stain) {
        // Stored unmasked, so any int, negatives included, is returned as is by
        // getStainCareSubCourseNum.
        Option3 = stain;
    }


}
