/*
 * Holds a server reply with a code, a message and a list of score vouchers. Each voucher is
 * Parcelable, so lists of them travel in intent and fragment extras from the charge screens to the
 * order screen and its pay part.
 */
package com.dalsalor.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Score vouchers: money-off vouchers a user gets for score points.
 */
public class ScoreVoucherResult {
    private int code;
    private String msg;
    private List<ScoreVoucher> data;

    public int getCode() {
        return code;
    }

    public List<ScoreVoucher> getData() {
        return data;
    }

    public static class ScoreVoucher implements Parcelable {
        private int id;
        private int goodstype;
        private String name;
        private String money;
        private int score;
        /** Whether the user has score enough for it. */
        private boolean enough;

        public int getId() {
            return id;
        }

        public int getGoodstype() {
            return goodstype;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public int getScore() {
            return score;
        }

        public boolean isEnough() {
            return enough;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one side
         * without the other shifts every later field.
         */
        protected ScoreVoucher(Parcel in) {
            id = in.readInt();
            goodstype = in.readInt();
            name = in.readString();
            money = in.readString();
            score = in.readInt();
            // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            enough = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(goodstype);
            dest.writeString(name);
            dest.writeString(money);
            dest.writeInt(score);
            dest.writeByte((byte) (enough ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableArrayListExtra and Bundle.getParcelableArrayList use this CREATOR to
         * rebuild the vouchers.
         */
        public static final Creator<ScoreVoucher> CREATOR = new Creator<ScoreVoucher>() {
            @Override
            public ScoreVoucher createFromParcel(Parcel in) {
                return new ScoreVoucher(in);
            }

            @Override
            public ScoreVoucher[] newArray(int size) {
                return new ScoreVoucher[size];
            }
        };
    }
}
