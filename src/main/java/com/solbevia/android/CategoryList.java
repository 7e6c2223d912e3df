/*
 * Holds one category row (id, name, description) and makes it Parcelable, so lists of them can
 * travel in a fragment argument Bundle. The parcel constructor reads the fields in the exact order
 * that writeToParcel writes them.
 */
package com.solbevia.android;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryList implements Parcelable{

    int categoryid;
    String category;
    String desc;


    /**
     * The order must stay int, string, string to mirror writeToParcel; changing the order on one
     * side misreads every field.
     */
    protected CategoryList(Parcel in) {
        categoryid = in.readInt();
        category = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryid);
        dest.writeString(category);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    public int getCategoryid() {
        return categoryid;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * Used by SqlLiteDbHelper.GetCategory, which fills the id and name through the setters and
     * leaves desc null.
     */
    public CategoryList() {
        super();
    }


}
