// Stand-in for the ads SDK's ad request (see AdView): an empty request that asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest
{
	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
