// Stand-in for the ads SDK's banner view (the SDK is on no registry these machines reach, and an
// ad service is not rebuilt): an empty view of the banner's size that fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdSize(AdSize adSize)
	{
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	/**
	 * This requests nothing, unlike the SDK's loadAd.
	 */
	public void loadAd(AdRequest request)
	{
	}

	// Nothing is fetched or shown, so there is nothing to pause, resume or release.
	public void pause()
	{
	}

	public void resume()
	{
	}

	public void destroy()
	{
	}
}
