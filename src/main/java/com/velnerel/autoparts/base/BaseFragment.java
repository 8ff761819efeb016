/*
 * Base for fragments: it keeps a LayoutInflater made in onCreate for subclasses, starts activities
 * by class, and turns hide and show changes into onPause and onResume calls.
 */
package com.velnerel.autoparts.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public abstract class BaseFragment extends Fragment  {



    public void navigateTo( @NonNull Class<?> classActivity ){

        startActivity( new Intent( getContext(), classActivity ));
    }


    protected LayoutInflater inflater;

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isPageLocked( ){ return false;}



    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // getContext() is available here because the fragment is attached before onCreate.
        this.inflater = LayoutInflater.from( getContext() );
    }


    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged( hidden );

        if( hidden ){
            this.onPause();
        }
        else{
            this.onResume();
        }
    }





}
