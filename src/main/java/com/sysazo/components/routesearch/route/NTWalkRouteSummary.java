/*
 * Walking route summary that adds a base time, a shade rate and shade-route settings to the common
 * summary fields, all filled from JSON by Gson. Its identifier carries the shade settings and the
 * base time along with priority and index. Two walking results that differ only in shade settings
 * or base time are therefore not equal. ShadeRoute pairs a shade priority with an
 * indoor-utilization value and maps the priority to SunShadeParam.SunShadeType.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.routesearch.search.SunShadeParam;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class NTWalkRouteSummary extends NTRouteSummary
{
  private static final String TAG = NTWalkRouteSummary.class.getSimpleName();
  @SerializedName("BaseTime")
  private String mBaseTime;
  /**
   * Boxed so that an absent value stays null; getShadeRate then reports -1.0.
   */
  @SerializedName("ShadeRate")
  private Double mShadeRate;
  @SerializedName("ShadeRoute")
  private NTWalkRouteSummary.ShadeRoute mShadeRoute;
  
  public NTWalkRouteSummary(NTRouteSummary.CreateFrom createFrom)
  {
    super(createFrom);
    // Replaced afterwards by the transport argument passed to parseSummary.
    this.mTransport = 2;
  }
  
  @Override
  public NTWalkRouteSummary.WalkSearchIdentifier getIdentifier()
  {
    return new NTWalkRouteSummary.WalkSearchIdentifier(this.mPriority, this.mIndex, this.mShadeRoute, this.mBaseTime);
  }
  
  public double getShadeRate()
  {
    if (this.mShadeRate != null) {
      return this.mShadeRate.doubleValue();
    }
    return -1.0D;
  }
  
  public void setBaseTime(String baseTime)
  {
    this.mBaseTime = baseTime;
  }
  
  public void setShadeRate(double shadeRate)
  {
    this.mShadeRate = Double.valueOf(shadeRate);
  }
  
  public static final class WalkSearchIdentifier
    extends NTRouteSummary.RouteSearchIdentifier
  {
    @SerializedName("BaseTime")
    private final String mBaseTime;
    @SerializedName("ShadeRoute")
    private final NTWalkRouteSummary.ShadeRoute mShadeRoute;
    
    public WalkSearchIdentifier(int priority, int index, NTWalkRouteSummary.ShadeRoute shadeRoute, String baseTime)
    {
      super(priority, index);
      this.mShadeRoute = shadeRoute;
      this.mBaseTime = baseTime;
    }
    
    public boolean equals(Object o)
    {
      if (this == o) {
        return true;
      }
      if (!(o instanceof WalkSearchIdentifier)) {
        return false;
      }
      WalkSearchIdentifier other = (WalkSearchIdentifier)o;
      if (this.mPriority != other.mPriority) {
        return false;
      }
      if (this.mIndex != other.mIndex) {
        return false;
      }
      // Objects.equals treats two null shade routes or base times as equal, and a null against a
      // non-null value as different.
      if (!Objects.equals(this.mShadeRoute, other.mShadeRoute)) {
        return false;
      }
      if (!Objects.equals(this.mBaseTime, other.mBaseTime)) {
        return false;
      }
      return true;
    }
    
    public String getBaseTime()
    {
      return this.mBaseTime;
    }
    
    public NTWalkRouteSummary.ShadeRoute getShadeRoute()
    {
      return this.mShadeRoute;
    }
    
    public int hashCode()
    {
      // Uses the same fields as equals, with 0 for a null part; priority 1, index 2 and both parts
      // null give ((528 * 31 + 2) * 31 + 0) * 31 + 0 = 15731570.
      int result = ((527 + this.mPriority) * 31 + this.mIndex) * 31;
      result = (result + (this.mShadeRoute != null ? this.mShadeRoute.hashCode() : 0)) * 31;
      return result + (this.mBaseTime != null ? this.mBaseTime.hashCode() : 0);
    }
  }
  
  public static final class ShadeRoute
  {
    @SerializedName("IndoorUtilization")
    private final int mIndoorUtilization;
    @SerializedName("ShadePriority")
    private final int mShadePriority;
    
    public ShadeRoute(int shadePriority, int indoorUtilization)
    {
      this.mShadePriority = shadePriority;
      this.mIndoorUtilization = indoorUtilization;
    }
    
    public boolean equals(Object o)
    {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ShadeRoute)) {
        return false;
      }
      ShadeRoute other = (ShadeRoute)o;
      if (this.mShadePriority != other.mShadePriority) {
        return false;
      }
      if (this.mIndoorUtilization != other.mIndoorUtilization) {
        return false;
      }
      return true;
    }
    
    /**
     * Finds the SunShadeType whose value equals the stored int; a value with no match falls back
     * to NONE.
     */
    public SunShadeParam.SunShadeType getShadePriority()
    {
      int shadePriority = this.mShadePriority;
      for (SunShadeParam.SunShadeType sunShadeType : SunShadeParam.SunShadeType.values()) {
        if (sunShadeType.value == shadePriority) {
          return sunShadeType;
        }
      }
      return SunShadeParam.SunShadeType.NONE;
    }
    
    public int hashCode()
    {
      // Priority 1 with indoor value 0 gives 528 * 31 + 0 = 16368.
      return (527 + this.mShadePriority) * 31 + this.mIndoorUtilization;
    }
    
    /**
     * True only when the indoor-utilization value is 0; any other value, such as 1, gives false.
     */
    public boolean isShadeConsiderIndoor()
    {
      return this.mIndoorUtilization == 0;
    }
  }
}
