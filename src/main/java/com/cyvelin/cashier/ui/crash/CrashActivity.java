package com.cyvelin.cashier.ui.crash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.d_2;
import androidx.fragment.app.a0_2;

import backup.DatabaseBackup;

import app.cashier.callbacks.ClickDispatcher;

import app.crash.BaseCrashActivity;

import contracts.ExportContract;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.AppDatabase;

public final class CrashActivity extends BaseCrashActivity {
	public final d_2 exportLauncher;

	public DatabaseBackup crashLogger;

	public AppDatabase database;
	public static final int DEFAULT_REQUEST = 0;

	public CrashActivity() {
		ExportContract contract = new ExportContract();
		// The launcher is obtained in the constructor, so it already exists before onCreate runs.
		exportLauncher = (d_2) r(new a0_2(4, this), contract);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash);

		// activity_crash must contain btn_export as a Button, or this cast fails.
		View exportButton = findViewById(R.id.btn_export);
		((Button) exportButton).setOnClickListener(new ClickDispatcher(5, this));
	}
}
