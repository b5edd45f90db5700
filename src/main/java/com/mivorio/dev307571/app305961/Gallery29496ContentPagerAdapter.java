package com.mivorio.dev307571.app305961;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Class definition which defines the action of the FragmentContentPagerAdapter
 * which is responsible for producing a single photo.
 *
 */

public final class Gallery29496ContentPagerAdapter extends FragmentStatePagerAdapter
{
	/** This is the instance of the outer class. */
    final Gallery29496_Content content;
    /**
     * Weak references keyed by position, so this map never keeps a fragment alive on its own; an
     * entry may read null once the fragment is collected.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragments = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

    /**
     * Constructor for the class.
     * @param content The instance of the outer class
     * @param fragmentManager The fragment manager, which is passed as a parameter to the super's constructor
     */
    public Gallery29496ContentPagerAdapter(final Gallery29496_Content content, final FragmentManager fragmentManager)
    {
        super (fragmentManager);
        this.content = content;
    }
    
    /**
     * Returns null if the position was never instantiated, was destroyed, or its fragment has been
     * collected.
     */
    public Fragment getFragment (int position) {
    	Fragment fragment = null;
    	final WeakReference<PhotoViewerFragment> f = fragments.get(position);
    	if (f != null) {
    		fragment = f.get();
    	}
    	return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clearing makes getFragment return null for this position until the pager instantiates it
        // again.
        final WeakReference<PhotoViewerFragment> f = fragments.get (position);
        if (f != null) {
        	f.clear();
        }
    }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     * 
     * @return int The number of fragments contained within the PhotoviewPager to which the Gallery is associated.
     */    
	 @Override
	 public int getCount()
	 {
	        // The count follows the files array only, so the titles and captions arrays must be at
	        // least as long or getItem will throw.
	        Resources res = content.getResources();
	        return res.getStringArray(R.array.Gallery29496_photo_files).length;
	 }

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
	 * 
	 * @return Fragment A fragment of type PhotoViewerFragment, which is viewed by the pager.
	 */
	 @Override
	 public Fragment getItem(int position)
	 {
        Fragment fragment = null;
 		Resources res = content.getResources();
        if (res != null) {
	        	final String[] files = res.getStringArray(R.array.Gallery29496_photo_files); // reading the files
	    		final String[] titles = res.getStringArray(R.array.Gallery29496_photo_titles); // reading the titles
	            final String[] captions = res.getStringArray(R.array.Gallery29496_photo_captions); // reading the caption
	    		if (files != null && titles != null && captions != null)
	    		{
	        		// For a file entry "p.jpg" the path passed on is
	        		// "Gallery29496/gallery_305961_307571_29496/p.jpg".
	        		final PhotoViewerFragment frag = PhotoViewerFragment.newInstance ("Gallery29496/gallery_305961_307571_29496/" + files [position], titles [position], captions [position], content.overlayVisible,
	        				content.viewerOption);
	            	fragment = frag;
	    		}
  		}
        return fragment;
	 }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     * 
     * @return Object instantiationReturn The object wrapping the instantiated Fragment
     */  
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The superclass can hand back a restored fragment without calling getItem, so the map is
        // filled here rather than in getItem.
        final Object instantiationReturn = super.instantiateItem(container, position);
        if (instantiationReturn != null) {
        	PhotoViewerFragment frag = (PhotoViewerFragment) instantiationReturn;
        	final WeakReference<PhotoViewerFragment> f = fragments.get (position);
        	if (f != null) {
        		f.clear();
        	}
        	fragments.put(position, new WeakReference<PhotoViewerFragment>(frag));
        }
        return (instantiationReturn);
    }

}
