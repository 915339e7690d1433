/*
 * Route summary for public transport results; it fixes the transport code to 128 at construction
 * and produces identifiers that compare by priority and index only.
 */
package com.sysazo.components.routesearch.route;

public final class NTPublicTransRouteSummary extends NTRouteSummary
{
  private static final String TAG = NTPublicTransRouteSummary.class.getSimpleName();
  
  public NTPublicTransRouteSummary(NTRouteSummary.CreateFrom createFrom)
  {
    super(createFrom);
    // parseSummary in NTRouteSummarySerializer later replaces this value with the transport value
    // it was given.
    this.mTransport = 128;
  }
  
  @Override
  public NTPublicTransRouteSummary.PublicTransSearchIdentifier getIdentifier()
  {
    return new NTPublicTransRouteSummary.PublicTransSearchIdentifier(this.mPriority, this.mIndex);
  }
  
  public static final class PublicTransSearchIdentifier
    extends NTRouteSummary.RouteSearchIdentifier
  {
    public PublicTransSearchIdentifier(int priority, int index)
    {
      super(priority, index);
    }
    
    public boolean equals(Object o)
    {
      if (this == o) {
        return true;
      }
      if (!(o instanceof PublicTransSearchIdentifier)) {
        return false;
      }
      NTRouteSummary.RouteSearchIdentifier other = (NTRouteSummary.RouteSearchIdentifier)o;
      if (this.mPriority != other.mPriority) {
        return false;
      }
      if (this.mIndex != other.mIndex) {
        return false;
      }
      return true;
    }
    
    public int hashCode()
    {
      // Uses the same two fields as equals, so equal identifiers hash alike; priority 1 and index
      // 2 give 528 * 31 + 2 = 16370.
      return (527 + this.mPriority) * 31 + this.mIndex;
    }
  }
}
