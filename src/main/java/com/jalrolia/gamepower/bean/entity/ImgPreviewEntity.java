/*
 * Holds either a picture or a movie for a preview, and isVideo tells which bean to read; the class
 * is Parcelable so it can be written to and rebuilt from a Parcel. The movie constructor and
 * setMovieBean set the flag true, setPictureBean sets it false, and setVideo sets it directly. A
 * setter does not clear the other bean, so after a switch both can be non-null and only the flag
 * decides.
 */
package com.jalrolia.gamepower.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;

public class ImgPreviewEntity implements Parcelable {

    private PictureBean mPictureBean;

    private MovieBean mMovieBean;

    private boolean isVideo = false;

    public PictureBean getPictureBean() {
        return mPictureBean;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public MovieBean getMovieBean() {
        return mMovieBean;
    }

    public ImgPreviewEntity(PictureBean pictureBean) {
        mPictureBean = pictureBean;
    }

    public ImgPreviewEntity(MovieBean movieBean) {
        isVideo = true;
        mMovieBean = movieBean;
    }

    public void setPictureBean(PictureBean pictureBean) {
        isVideo = false;
        mPictureBean = pictureBean;
    }

    public void setMovieBean(MovieBean movieBean) {
        isVideo = true;
        mMovieBean = movieBean;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor below: the flag byte, then the
        // picture, then the movie; a null bean is written as null and read back as null.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mPictureBean, flags);
        dest.writeParcelable(this.mMovieBean, flags);
    }

    protected ImgPreviewEntity(Parcel in) {
        this.isVideo = in.readByte() != 0;
        this.mPictureBean = in.readParcelable(PictureBean.class.getClassLoader());
        this.mMovieBean = in.readParcelable(MovieBean.class.getClassLoader());
    }

    public static final Creator<ImgPreviewEntity> CREATOR = new Creator<ImgPreviewEntity>() {
        @Override
        public ImgPreviewEntity createFromParcel(Parcel source) {
            return new ImgPreviewEntity(source);
        }

        @Override
        public ImgPreviewEntity[] newArray(int size) {
            return new ImgPreviewEntity[size];
        }
    };
}
