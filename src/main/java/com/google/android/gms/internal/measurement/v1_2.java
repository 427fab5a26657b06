package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Static helpers that the callers reach under one merged name. The one-letter readers are those of
 * com.google.android.gms.common.internal.safeparcel.SafeParcelReader, handed on to it.
 */
public final class v1_2 {
    private v1_2() {
    }

    /** Reads an object header and returns the end position of the object. */
    public static int U(Parcel parcel) {
        // Call this first. Field reads then run until the returned end position.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void S(Parcel parcel, int header) {
        // Skipping unknown fields lets parcels with extra fields still be read.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void w(Parcel parcel, int end) {
        // Throws when the parcel is not positioned exactly at end, so a short or overlong read
        // fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static String r(Parcel parcel, int header) {
        // Each read takes the header of the current field, which gives its id and size.
        return SafeParcelReader.createString(parcel, header);
    }

    public static int I(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long J(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean G(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder H(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle l(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** A task already failed with the given exception (Tasks.forException). */
    public static com.google.android.gms.tasks.Task<Object> x(Exception exception) {
        // Listeners added later still run, with this exception.
        return com.google.android.gms.tasks.Tasks.forException(exception);
    }

    /** A task that completes when all the given tasks have (Tasks.whenAllComplete). */
    public static com.google.android.gms.tasks.Task<java.util.List<com.google.android.gms.tasks.Task<?>>> W(com.google.android.gms.tasks.Task<?>... tasks) {
        // This completes even when some tasks fail. The result lists every task so each outcome
        // can be checked.
        return com.google.android.gms.tasks.Tasks.whenAllComplete(tasks);
    }

    public static ArrayList t(Parcel parcel, int header) {
        // String lists come back as an untyped ArrayList.
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static Parcelable q(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static Object[] u(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /** A task already completed with the given result (Tasks.forResult). */
    public static <T> com.google.android.gms.tasks.Task<T> y(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }

    /** The calendar day of a time in ms, as ddMMyyyy in the device's zone (commons getDayCode). */
    public static String T(long timeMs) {
        // The format is created on each call because SimpleDateFormat is not thread-safe. Codes
        // are day first, so they do not sort by date as strings.
        return new java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.getDefault()).format(new java.util.Date(timeMs));
    }
}
