package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 周辺検索時のガソリン価格
 */
public class GasPriceValue implements Serializable {

    /*
     * 一般レギュラー（円／ℓ）
     */
    @SerializedName("regular")
    public int regularPrice;

    /*
     * 一般ハイオク（円／ℓ）
     */
    @SerializedName("highOctane")
    public int highOctanePrice;

    /*
     * 一般軽油（円／ℓ）
     */
    @SerializedName("diesel")
    public int dieselPrice;

    /*
     * 一般灯油（円／ℓ）
     */
    @SerializedName("kerocine")
    public int kerocinePrice;

    /*
     * 会員レギュラー（円／ℓ）
     */
    @SerializedName("memberRegular")
    public int memberRegularPrice;

    /*
     * 会員ハイオク（円／ℓ）
     */
    @SerializedName("memberHighOctane")
    public int memberHighOctanePrice;

    /*
     * 会員軽油（円／ℓ）
     */
    @SerializedName("memberDiesel")
    public int memberDieselPrice;

    /*
     * 会員灯油（円／ℓ）
     */
    @SerializedName("memberKerocine")
    public int memberKerocinePrice;
}
