package com.tortator.akbarbirbal;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;

/**
 * Robolectric host fix (robolectric.properties): the support library's TintResources is built
 * with the system class loader, which on a device holds the framework but here holds a second,
 * uninstrumented copy of it, so framework drawables named by class (the progress spinner) fail
 * to inflate. Drawables are inflated with the framework's own loader, as on a device.
 */
@Implements(Resources.class)
public class FrameworkClassLoaderShadow extends ShadowResources {

	/**
	 * The Resources object that this shadow stands in for.
	 */
	@RealObject
	private Resources resources;

	@Implementation
	protected DrawableInflater getDrawableInflater() {
		// Resources.class comes from the instrumented framework loader, so the classes the spinner
		// drawable names resolve as they do on a device.
		return new DrawableInflater(resources, Resources.class.getClassLoader());
	}
}
