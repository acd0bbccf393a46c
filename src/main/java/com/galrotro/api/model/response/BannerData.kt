/*
 * Models a banner's text and images as parsed by Gson, with the background color read through
 * ColorIntTypeAdapter into an Int, and moves the whole tree through an Android Parcel. BannerData
 * writes its display info and then its images. BannerImages writes an optional color and then two
 * Image values of five density strings each. Each creator reads the same fields in the same order
 * as the matching writeToParcel and calls nested creators directly. So no class names are written
 * for nested values, and any change to one side must be mirrored on the other.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ColorIntTypeAdapter

data class BannerData(
  @SerializedName("display_info") val displayInfo: BannerDisplayInfo,
  @SerializedName("images") val images: BannerImages
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Nested values are written inline rather than through writeParcelable, so BannerData.CREATOR
   * must call the nested creators in this same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    displayInfo.writeToParcel(dest, flags)
    images.writeToParcel(dest, flags)
  }

  data class BannerDisplayInfo(
    @SerializedName("short_description") val shortDescription: String?,
    val description: String?
  ) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeString accepts null, so either description may be absent and comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(shortDescription)
      dest.writeString(description)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BannerDisplayInfo> =
        object : Parcelable.Creator<BannerDisplayInfo> {
          override fun createFromParcel(source: Parcel): BannerDisplayInfo =
            BannerDisplayInfo(
              source.readString(),
              source.readString()
            )

          override fun newArray(size: Int): Array<BannerDisplayInfo?> = arrayOfNulls(size)
        }
    }
  }

  data class BannerImages(
    @SerializedName("background_color")
    @JsonAdapter(ColorIntTypeAdapter::class)
    val backgroundColor: Int?,
    @SerializedName("banner_image") val bannerImage: Image,
    val logo: Image
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // An Int cannot hold null, so a 0/1 flag goes before the color. A missing color writes only
      // 0, while a color whose value is 0 is written as 1 and then 0.
      if (backgroundColor == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(backgroundColor)
      }
      bannerImage.writeToParcel(dest, flags)
      logo.writeToParcel(dest, flags)
    }

    /**
     * Holds one optional string per Android density bucket, mdpi through xxxhdpi, taken from keys
     * with the image_android@ prefix.
     */
    data class Image(
      @SerializedName("image_android@mdpi") val mdpi: String? = null,
      @SerializedName("image_android@hdpi") val hdpi: String? = null,
      @SerializedName("image_android@xhdpi") val xhdpi: String? = null,
      @SerializedName("image_android@xxhdpi") val xxhdpi: String? = null,
      @SerializedName("image_android@xxxhdpi") val xxxhdpi: String? = null
    ) : Parcelable {
      override fun describeContents() = 0

      /**
       * The five strings go in fixed density order, matched one-for-one by the constructor
       * arguments in CREATOR.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mdpi)
        dest.writeString(hdpi)
        dest.writeString(xhdpi)
        dest.writeString(xxhdpi)
        dest.writeString(xxxhdpi)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
          override fun createFromParcel(source: Parcel): Image = Image(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
          )

          override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BannerImages> = object : Parcelable.Creator<BannerImages> {
        override fun createFromParcel(source: Parcel): BannerImages = BannerImages(
          // a leading 0 marks a missing color, otherwise the color follows
          if (source.readInt() == 0) null else source.readInt(),
          Image.CREATOR.createFromParcel(source),
          Image.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<BannerImages?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BannerData> = object : Parcelable.Creator<BannerData> {
      // Display info must be read before images because writeToParcel put it first.
      override fun createFromParcel(source: Parcel): BannerData = BannerData(
        BannerDisplayInfo.CREATOR.createFromParcel(source),
        BannerImages.CREATOR.createFromParcel(source)
      )

      override fun newArray(size: Int): Array<BannerData?> = arrayOfNulls(size)
    }
  }
}
