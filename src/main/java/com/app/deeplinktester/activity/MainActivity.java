/*
 * Main screen: it launches a typed deep link through an ACTION_VIEW intent and keeps a history
 * list. onCreate first starts the ads SDK through a process-wide settings object, so that only one
 * caller runs initialization. It then binds the activity_main layout through the data binding
 * mapper and wires the text field, action button, list adapter, layout manager and swipe helper to
 * that binding. Last, it observes the view model's entries. openDeepLink saves a link to history
 * only after an activity has accepted it.
 */
package com.app.deeplinktester.activity;

import adclient.AdsSettingsManager;
import adclient.ClientConfig;
import adclient.InitStatusListener;
import adclient.InitTask;
import adclient.RequestSettingsParcel;

import adconfig.AdRequestSettings;

import adlog.AdsLog;

import app.ui.binding.HistoryBindingBase;

import appbase.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.deeplinktester.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.tr;
import com.google.android.material.textfield.TextInputLayout;

import coroutines.CoroutineLauncher;

import data.DeeplinkEntry;

import deeplink.ui.DeeplinkAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.ClassReference;

import screen.AdsReadyListener;
import screen.ClickAction;
import store.DeeplinkStore;
import screen.HistoryObserver;
import screen.HistorySwipeCallback;
import screen.LinkFieldWatcher;
import screen.ObserverAdapter;
import screen.ViewModelExtras;
import screen.ViewModelStoreOrFactory;

import scopes.ViewModelScopes;

import swipe.SwipeHelper;

import viewmodel.DeeplinkScope;
import viewmodel.SaveDeeplinkBlock;

public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public HistoryBindingBase binding;

    public AdView adView;

    public DeeplinkAdapter adapter;

    /**
     * The DeeplinkScope instance is resolved on the first getValue call and the same instance is
     * returned afterwards, so declaring this at field level creates nothing.
     */
    public final ViewModelLazy viewModelLazy =
            new ViewModelLazy(new ClassReference(DeeplinkScope.class),
                    new ViewModelStoreOrFactory(5, this),
                    new ViewModelStoreOrFactory(4, this),
                    new ViewModelExtras(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Start the ads SDK, or queue the listener while it is already starting
        AdsReadyListener readyListener = new AdsReadyListener(this);
        AdsSettingsManager settings = AdsSettingsManager.getInstance();
        boolean startInitialization = false;
        // Under the lock there are three cases. If a start is already running, the listener is
        // only queued. If nothing has started yet, this caller claims the start, queues the
        // listener and sets startInitialization. If initialization has finished, the listener is
        // told the current status at once.
        synchronized (settings.lock) {
            if (settings.initializing) {
                settings.listeners.add(readyListener);
            } else if (!settings.initialized) {
                settings.initializing = true;
                settings.listeners.add(readyListener);
                startInitialization = true;
            } else {
                readyListener.onInitialized(settings.getStatus());
            }
        }
        // The actual setup runs outside settings.lock and under clientLock. Only the caller that
        // flipped initializing gets here, so a second activity cannot start it again.
        if (startInitialization) {
            synchronized (settings.clientLock) {
                try {
                    settings.ensureClient(this);
                    settings.client.registerInitListener(new InitStatusListener(settings));
                    settings.client.setAdapterCreator(new fl());
                    AdRequestSettings requestSettings = settings.requestSettings;
                    // A value of -1 in both tags means nothing to push; if either tag is set, a
                    // request configuration parcel is sent to the client.
                    if (requestSettings.primaryTag != -1 || requestSettings.secondaryTag != -1) {
                        try {
                            settings.client.setRequestConfiguration(new RequestSettingsParcel(requestSettings));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                me.a(this);
                // The first branch wins when both could hold. Both asynchronous branches also need
                // the same flag-store entry, so when that entry is false, initialization always
                // runs synchronously on this thread.
                if ((Boolean) lf.a.l() && (Boolean) ClientConfig.instance.flagStore.get(me.N8)) {
                    AdsLog.info("Initializing on bg thread");
                    tr.a.execute(new InitTask(settings, this, 0));
                } else if ((Boolean) lf.b.l() && (Boolean) ClientConfig.instance.flagStore.get(me.N8)) {
                    tr.b.execute(new InitTask(settings, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settings.initialize(this);
                }
            }
        }

        DataBinderMapperImpl bindingMapper = new DataBinderMapperImpl();
        setContentView(R.layout.activity_main);
        // The binding is found through the children of the window's content container instead of
        // the return value of setContentView.
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = content.getChildCount();
        MergedDataBinderMapper mergedMapper = bindingMapper;
        ViewDataBinding viewBinding;
        // A single root goes to the single-view lookup, which checks its "layout/activity_main_0"
        // tag. Several roots go to the array overload.
        if (childCount == 1) {
            viewBinding = mergedMapper.getDataBinder(null, content.getChildAt(childCount - 1), R.layout.activity_main);
        } else {
            View[] views = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                views[i] = content.getChildAt(i);
            }
            viewBinding = mergedMapper.getDataBinder(null, views, R.layout.activity_main);
        }
        // The binding can be null when no mapper produced one, which is why every use below checks
        // it first.
        binding = (HistoryBindingBase) viewBinding;

        if (binding != null) {
            TextInputLayout textField = binding.outlinedTextField;
            if (textField != null) {
                TextView editText = textField.getEditText();
                if (editText != null) {
                    editText.addTextChangedListener(new LinkFieldWatcher(this, 1));
                }
            }
        }

        if (binding != null)
            if ((binding != null
                    ? binding.actionButton : null) != null) binding.actionButton.setOnClickListener(
                    new ClickAction(0, this));

        adapter = new DeeplinkAdapter(new DeeplinkStore(this));

        // Both the adapter and the layout manager are needed for the list to show rows; each is
        // skipped when there is no binding.
        if ((binding != null ? binding.recyclerView : null) != null)
            binding.recyclerView.setAdapter(adapter);

        if ((binding != null ? binding.recyclerView : null) != null)
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SwipeHelper helper = new SwipeHelper(
                new HistorySwipeCallback(this));
        RecyclerView recyclerView = null;
        // The list stays null when there is no binding, and the helper is then attached to
        // nothing.
        if (binding != null) recyclerView = binding.recyclerView;

        // Attach the swipe helper to the list, detaching it from the previous one first
        helper.attachToRecyclerView(recyclerView);

        // Observing with this activity as lifecycle owner delivers entry updates only while it is
        // at least started, and removes the observer on destroy.
        LiveData entries = getViewModel().entries;
        HistoryObserver observer = new HistoryObserver(0, this);
        entries.observe(this,
                new ObserverAdapter(observer));
    }


    /**
     * Launches the link and records it. startActivity throws ActivityNotFoundException when no
     * installed app handles the URI, so the history save and the early return happen only after a
     * successful launch.
     */
    public final void openDeepLink(String link) {
        String errorMessage = "Please enter the correct deeplink";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);

            DeeplinkScope store = getViewModel();
            // The entry is stamped with wall-clock epoch milliseconds at the moment of the launch.
            DeeplinkEntry deeplink = new DeeplinkEntry(link, System.currentTimeMillis());
            // The save runs as a coroutine in the view model's scope rather than on the calling
            // thread.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(store), null,
                    new SaveDeeplinkBlock(store, deeplink, null),
                    3);
            return;
        } catch (ActivityNotFoundException activityException) {
            errorMessage = "No App found to handle this deeplink";
        } catch (Exception exception) {
            errorMessage = "Please enter the correct deeplink";
        }

        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The first call creates the view model through the lazy holder; later calls return the cached
     * one.
     */
    public final DeeplinkScope getViewModel() {
        return (DeeplinkScope) viewModelLazy.getValue();
    }
}
