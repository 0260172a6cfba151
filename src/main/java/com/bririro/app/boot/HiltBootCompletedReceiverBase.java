package com.bririro.app.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.ContentSettingsRepository;

import com.bririro.app.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Receiver base that injects BootCompletedReceiver's fields from the application's singleton
 * component when a broadcast arrives (the receiver calls it first in onReceive).
 */
public abstract class HiltBootCompletedReceiverBase extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          SingletonComponentImpl component = (SingletonComponentImpl) BroadcastReceiverComponentManager.generatedComponent(context);
          ((BootCompletedReceiver) this).contentSettingsRepository =
              (ContentSettingsRepository) component.preferencesRepositoryProvider.get();
          injected = true;
        }
      }
    }
  }
}
