/*
 * One Parcelable.Creator serves thirteen classes, chosen by the type field: createFromParcel reads
 * one object's fields by id and calls its constructor, and newArray builds an array of the
 * matching class. Each case walks the parcel from its current position up to the bound from
 * v1_2.U, reading an int header per field and dispatching on its low 16 bits. Absent fields keep
 * null, 0 or false, and unknown ids go to v1_2.S. Types 0 to 11 each have a case; any other value,
 * negatives included, falls to DefaultInfo.
 */
package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.v1_2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and used by both methods: 0 PublisherInfo, 1 AdFormatInfo, 2
     * AdRequestInfo, 3 ServiceConfig, 4 MediationInfo, 5 SizeInfo, 6 ContentInfo2, 7 FlagsInfo, 8
     * AdRequestParcel, 9 AdSize, 10 TimeInfo, 11 EventInfo, and anything else DefaultInfo.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    // Local names give the value's type followed by its parcel field id.
    @Override
    public final Object createFromParcel(Parcel parcel) { switch (type) {case 0: { int end = v1_2.U(parcel);
  // PublisherInfo takes two strings with ids 1 and 2; a parcel that lacks either leaves that one
  // null.
  String string1 = null;
  String string2 = null;
  // The loop stops once the read position reaches end, and each pass reads one header int and
  // makes one reader call with it.
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Casting to char keeps only the low 16 bits, so a header of 0x00080002 selects case 2,
      // while the reader still receives the full header.
      switch ((char) header)
        {
        // A repeated id is not rejected: the later value overwrites the earlier one, here and in
        // every other case.
        case 1: string1 = v1_2.r(parcel, header); break;
        case 2: string2 = v1_2.r(parcel, header); break;
        // An id with no case here, such as 3, goes to v1_2.S instead of ending the loop.
        default: v1_2.S(parcel, header);
        }
    }
  // Called with the same end once the loop exits, after every field has been read.
  v1_2.w(parcel, end);
  return new PublisherInfo(string1, string2); } case 1: { int end = v1_2.U(parcel);
  // AdFormatInfo reads only id 2; id 1 or any other id goes to v1_2.S.
  int int2 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 2: int2 = v1_2.I(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new AdFormatInfo(int2); } case 2: { int end = v1_2.U(parcel);
  // Although declared out of order, the constructor gets the values in id order: int 1, int 2,
  // then the string from id 3.
  String string3 = null;
  int int1 = 0;
  int int2 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: int1 = v1_2.I(parcel, header); break;
        case 2: int2 = v1_2.I(parcel, header); break;
        case 3: string3 = v1_2.r(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new AdRequestInfo(int1, int2, string3); } case 3: { int end = v1_2.U(parcel);
  // Id 4 is read with ServiceConfig.CREATOR, so one ServiceConfig can carry another; id 5 is a
  // binder.
  int int1 = 0;
  String string2 = null;
  String string3 = null;
  ServiceConfig serviceConfig4 = null;
  IBinder binder5 = null;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: int1 = v1_2.I(parcel, header); break;
        case 2: string2 = v1_2.r(parcel, header); break;
        case 3: string3 = v1_2.r(parcel, header); break;
        case 4: serviceConfig4 = (ServiceConfig)v1_2.q(parcel, header, ServiceConfig.CREATOR); break;
        case 5: binder5 = v1_2.H(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new ServiceConfig(int1, string2, string3, serviceConfig4, binder5); } case 4: { int end = v1_2.U(parcel);
  // The constructor receives these in id order: string 1, int 2, the AdRequestParcel from id 3
  // (read with its own CREATOR), then int 4.
  String string1 = null;
  AdRequestParcel adRequest3 = null;
  int int4 = 0;
  int int2 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: string1 = v1_2.r(parcel, header); break;
        case 2: int2 = v1_2.I(parcel, header); break;
        case 3: adRequest3 = (AdRequestParcel)v1_2.q(parcel, header, AdRequestParcel.CREATOR); break;
        case 4: int4 = v1_2.I(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new MediationInfo(string1, int2, adRequest3, int4); } case 5: { int end = v1_2.U(parcel);
  // SizeInfo is two ints, ids 1 and 2, passed in that order.
  int int1 = 0;
  int int2 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: int1 = v1_2.I(parcel, header); break;
        case 2: int2 = v1_2.I(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new SizeInfo(int1, int2); } case 6: { int end = v1_2.U(parcel);
  // Only id 15 is read; ids 1 to 14 and any others go to v1_2.S, so the string stays null unless
  // id 15 appears.
  String string15 = null;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 15: string15 = v1_2.r(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new ContentInfo2(string15); } case 7: { int end = v1_2.U(parcel);
  // FlagsInfo holds three booleans at ids 2, 3 and 4; there is no id 1.
  boolean flag2 = false;
  boolean flag3 = false;
  boolean flag4 = false;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 2: flag2 = v1_2.G(parcel, header); break;
        case 3: flag3 = v1_2.G(parcel, header); break;
        case 4: flag4 = v1_2.G(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new FlagsInfo(flag2, flag3, flag4); } case 8: { int end = v1_2.U(parcel);
  // This is the largest layout: ids 1 to 26, each with its own local, passed to the constructor in
  // id order. Nested objects use their own CREATOR: ContentInfo2 at 10, Location at 11 and
  // PublisherInfo at 19.
  int int1 = 0;
  long long2 = 0;
  Bundle bundle3 = null;
  int int4 = 0;
  ArrayList list5 = null;
  boolean flag6 = false;
  int int7 = 0;
  boolean flag8 = false;
  String string9 = null;
  ContentInfo2 contentInfo10 = null;
  Location location11 = null;
  String string12 = null;
  Bundle bundle13 = null;
  Bundle bundle14 = null;
  ArrayList list15 = null;
  String string16 = null;
  String string17 = null;
  boolean flag18 = false;
  PublisherInfo publisherInfo19 = null;
  int int20 = 0;
  String string21 = null;
  ArrayList list22 = null;
  int int23 = 0;
  String string24 = null;
  int int25 = 0;
  long long26 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: int1 = v1_2.I(parcel, header); break;
        case 2: long2 = v1_2.J(parcel, header); break;
        case 3: bundle3 = v1_2.l(parcel, header); break;
        case 4: int4 = v1_2.I(parcel, header); break;
        case 5: list5 = v1_2.t(parcel, header); break;
        case 6: flag6 = v1_2.G(parcel, header); break;
        case 7: int7 = v1_2.I(parcel, header); break;
        case 8: flag8 = v1_2.G(parcel, header); break;
        case 9: string9 = v1_2.r(parcel, header); break;
        case 10: contentInfo10 = (ContentInfo2)v1_2.q(parcel, header, ContentInfo2.CREATOR); break;
        case 11: location11 = (Location)v1_2.q(parcel, header, Location.CREATOR); break;
        case 12: string12 = v1_2.r(parcel, header); break;
        case 13: bundle13 = v1_2.l(parcel, header); break;
        case 14: bundle14 = v1_2.l(parcel, header); break;
        case 15: list15 = v1_2.t(parcel, header); break;
        case 16: string16 = v1_2.r(parcel, header); break;
        case 17: string17 = v1_2.r(parcel, header); break;
        case 18: flag18 = v1_2.G(parcel, header); break;
        case 19: publisherInfo19 = (PublisherInfo)v1_2.q(parcel, header, PublisherInfo.CREATOR); break;
        case 20: int20 = v1_2.I(parcel, header); break;
        case 21: string21 = v1_2.r(parcel, header); break;
        case 22: list22 = v1_2.t(parcel, header); break;
        case 23: int23 = v1_2.I(parcel, header); break;
        case 24: string24 = v1_2.r(parcel, header); break;
        case 25: int25 = v1_2.I(parcel, header); break;
        case 26: long26 = v1_2.J(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new AdRequestParcel(int1, long2, bundle3, int4, list5, flag6, int7, flag8, string9, contentInfo10, location11, string12, bundle13, bundle14, list15, string16, string17, flag18, publisherInfo19, int20, string21, list22, int23, string24, int25, long26); } case 9: { int end = v1_2.U(parcel);
  // Ids run from 2 to 16; id 8 is an AdSize array read with AdSize.CREATOR, so sizes can nest
  // inside a size.
  String string2 = null;
  int int3 = 0;
  int int4 = 0;
  boolean flag5 = false;
  int int6 = 0;
  int int7 = 0;
  AdSize[] sizes8 = null;
  boolean flag9 = false;
  boolean flag10 = false;
  boolean flag11 = false;
  boolean flag12 = false;
  boolean flag13 = false;
  boolean flag14 = false;
  boolean flag15 = false;
  boolean flag16 = false;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 2: string2 = v1_2.r(parcel, header); break;
        case 3: int3 = v1_2.I(parcel, header); break;
        case 4: int4 = v1_2.I(parcel, header); break;
        case 5: flag5 = v1_2.G(parcel, header); break;
        case 6: int6 = v1_2.I(parcel, header); break;
        case 7: int7 = v1_2.I(parcel, header); break;
        case 8: sizes8 = (AdSize[])v1_2.u(parcel, header, AdSize.CREATOR); break;
        case 9: flag9 = v1_2.G(parcel, header); break;
        case 10: flag10 = v1_2.G(parcel, header); break;
        case 11: flag11 = v1_2.G(parcel, header); break;
        case 12: flag12 = v1_2.G(parcel, header); break;
        case 13: flag13 = v1_2.G(parcel, header); break;
        case 14: flag14 = v1_2.G(parcel, header); break;
        case 15: flag15 = v1_2.G(parcel, header); break;
        case 16: flag16 = v1_2.G(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new AdSize(
    string2, int3, int4, flag5, int6, int7, sizes8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16); } case 10: { int end = v1_2.U(parcel);
  // The constructor order differs from id order: ints 1 and 2, then the long from id 4, then the
  // string from id 3. Passing them in id order would put the string where the long belongs.
  String string3 = null;
  int int2 = 0;
  int int1 = 0;
  long long4 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: int1 = v1_2.I(parcel, header); break;
        case 2: int2 = v1_2.I(parcel, header); break;
        case 3: string3 = v1_2.r(parcel, header); break;
        case 4: long4 = v1_2.J(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new TimeInfo(int1, int2, long4, string3); } case 11: { int end = v1_2.U(parcel);
  // EventInfo has eight fields, ids 1 to 8, passed in id order; id 3 nests a ServiceConfig.
  String string1 = null;
  long long2 = 0;
  ServiceConfig serviceConfig3 = null;
  Bundle bundle4 = null;
  String string5 = null;
  String string6 = null;
  String string7 = null;
  String string8 = null;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 1: string1 = v1_2.r(parcel, header); break;
        case 2: long2 = v1_2.J(parcel, header); break;
        case 3: serviceConfig3 = (ServiceConfig)v1_2.q(parcel, header, ServiceConfig.CREATOR); break;
        case 4: bundle4 = v1_2.l(parcel, header); break;
        case 5: string5 = v1_2.r(parcel, header); break;
        case 6: string6 = v1_2.r(parcel, header); break;
        case 7: string7 = v1_2.r(parcel, header); break;
        case 8: string8 = v1_2.r(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new EventInfo(
    string1, long2, serviceConfig3, bundle4, string5, string6, string7, string8); } default: { int end = v1_2.U(parcel);
  // DefaultInfo has the same layout as AdFormatInfo, a single int at id 2.
  int int2 = 0;
  while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header)
        {
        case 2: int2 = v1_2.I(parcel, header); break;
        default: v1_2.S(parcel, header);
        }
    }
  v1_2.w(parcel, end);
  return new DefaultInfo(int2); } } }
    
  /**
   * Uses the same type mapping as createFromParcel: type 9 with size 3 gives an AdSize array of
   * three nulls, and any unlisted type gives a DefaultInfo array.
   */
  @Override
  public final Object[] newArray(int size) { switch (type) {case 0:  return new PublisherInfo[size];case 1:  return new AdFormatInfo[size];case 2:  return new AdRequestInfo[size];case 3:  return new ServiceConfig[size];case 4:  return new MediationInfo[size];case 5:  return new SizeInfo[size];case 6:  return new ContentInfo2[size];case 7:  return new FlagsInfo[size];case 8:  return new AdRequestParcel[size];case 9:  return new AdSize[size];case 10:  return new TimeInfo[size];case 11:  return new EventInfo[size];default:  return new DefaultInfo[size]; } }
      
}
