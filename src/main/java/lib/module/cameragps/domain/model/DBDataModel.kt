/*
 * A capture's record that moves between screens as a Parcelable, written and read field by field.
 */
package lib.module.cameragps.domain.model

import android.os.Parcel
import android.os.Parcelable
import enums.InformationType

/**
 * A capture and what is stamped on it: the file ([uriStr]), where it was taken (address, coordinates), the
 * weather then (in Celsius, and its description), when ([time], ms since the epoch) and the info card chosen.
 */
data class DBDataModel(
    val id: Int,
    val uriStr: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val weatherData: String?,
    val weatherDesc: String?,
    val time: Long,
    val displayType: InformationType,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A Parcel carries no field names, so these writes must match the reads in createFromParcel
     * one for one; a new field goes at the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uriStr)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(weatherData)
        dest.writeString(weatherDesc)
        dest.writeLong(time)
        // The enum is written as its name and comes back through valueOf, which throws
        // IllegalArgumentException for a name that no constant has.
        dest.writeString(displayType.name)
    }

    companion object CREATOR : Parcelable.Creator<DBDataModel> {
        /**
         * uriStr and the enum name are read with !! because writeToParcel always writes them
         * non-null; the nullable strings come back as null.
         */
        override fun createFromParcel(source: Parcel) = DBDataModel(
            source.readInt(), source.readString()!!, source.readString(), source.readDouble(), source.readDouble(),
            source.readString(), source.readString(), source.readLong(), InformationType.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<DBDataModel>(size)
    }
}
