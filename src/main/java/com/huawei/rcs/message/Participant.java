/*
 * Holds a participant's display name and URI and can be passed through an Android Parcel. Equality
 * and hashing both ignore letter case, so participants that differ only in case are equal and hash
 * alike.
 */
package com.huawei.rcs.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represents a Participant with name, and uri.
 */
public final class Participant implements Parcelable
{

    public static final Parcelable.Creator<Participant> CREATOR;

    static
    {
        // Rebuilds a Participant by reading name then uri, the same order writeToParcel writes
        // them.
        CREATOR = new Parcelable.Creator<Participant>()
        {
            public final Participant createFromParcel(Parcel in)
            {
                return new Participant(in);
            }

            public final Participant[] newArray(int size)
            {
                return new Participant[size];
            }
        };
    }

    private String name;

    private String uri;

    public Participant(String name, String uri)
    {
        this.name = name;
        this.uri = uri;
    }

    public Participant(Parcel source)
    {
        name = source.readString();
        uri = source.readString();
    }

    public final String getName()
    {
        return name;
    }

    public final String getUri()
    {
        return uri;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Both the name and the uri must match, ignoring case.
        return o == this || (o instanceof Participant) && name.equalsIgnoreCase(((Participant)o).name)
            && uri.equalsIgnoreCase(((Participant)o).uri);
    }

    @Override
    public final int hashCode()
    {
        return 31 * hashIgnoreCase(name) + hashIgnoreCase(uri);
    }

    /**
     * Folds each character to upper case and then lower case, so every case variant gives the same
     * code and the hash agrees with equalsIgnoreCase. A null string hashes to 0. Example: "Ab" and
     * "AB" both give 31*97+98 = 3105.
     */
    static int hashIgnoreCase(String s)
    {
        int h = 0;
        if (s != null)
        {
            for (int i = 0; i < s.length(); i++)
            {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
            }
        }
        return h;
    }

    @Override
    public final String toString()
    {
        return "Participant: name=" + name + "; uri=" + uri;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(uri);
    }
}
