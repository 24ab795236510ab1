/*
 * Holds one audible-diagnosis outcome as three strings (result, solution text and a detail URL)
 * and lets it cross component boundaries as a Parcelable. The parcel constructor and CREATOR
 * rebuild an instance by reading the strings back in the same order writeToParcel wrote them, so
 * both sides must change together.
 */
package com.lge.android.smartdiagnosis.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AudibleSolutionInfo implements Parcelable {
    String result;
    String solution;
    String detailUrl;

    public AudibleSolutionInfo() {
    }

    public AudibleSolutionInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getSolution() {
        return solution;
    }

    public void setDetailUrl(String url) {
        this.detailUrl = url;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * Reads must follow the write order in writeToParcel exactly: result, solution, detailUrl.
     * Swapping two lines would silently put each string in the wrong field.
     */
    private void readFromParcel(Parcel parcel) {
        result = parcel.readString();
        solution = parcel.readString();
        detailUrl = parcel.readString();
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getResult());
        dest.writeString(getSolution());
        dest.writeString(getDetailUrl());
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, and newArray supplies
     * typed arrays of this class.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public AudibleSolutionInfo createFromParcel(Parcel parcel) {
            return new AudibleSolutionInfo(parcel);
        }

        public AudibleSolutionInfo[] newArray(int size) {
            return new AudibleSolutionInfo[size];
        }
    };
}
