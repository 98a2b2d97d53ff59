package com.mg.yurao.module.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one fixed string in LiveData. The constructor sets the value, so every observer receives
 * it at once.
 */
public class SlideshowViewModel extends ViewModel {

    private final MutableLiveData<String> text;

    public SlideshowViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return text;
    }
}
