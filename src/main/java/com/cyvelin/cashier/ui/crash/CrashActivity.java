/*
 * Crash screen built on BaseCrashActivity that offers an export. Clicks on the export button go to
 * a ClickDispatcher with code 5. exportLauncher opens a CreateDocument file picker, and
 * ExportResultCallback handles its result.
 */
package com.cyvelin.cashier.ui.crash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.CreateDocument;

import backup.DatabaseBackup;

import app.cashier.callbacks.ClickDispatcher;

import app.crash.BaseCrashActivity;
import app.crash.ExportResultCallback;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.AppDatabase;

public final class CrashActivity extends BaseCrashActivity {
	public final ActivityResultLauncher<String> exportLauncher;

	public DatabaseBackup crashLogger;

	public AppDatabase database;
	public static final int DEFAULT_REQUEST = 0;

	public CrashActivity() {
		CreateDocument contract = new CreateDocument();
		// Registering in the constructor meets the rule that registerForActivityResult runs before
		// the activity is started; the launcher's String input is the suggested file name.
		exportLauncher = registerForActivityResult(contract, new ExportResultCallback(this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash);

		View exportButton = findViewById(R.id.btn_export);
		((Button) exportButton).setOnClickListener(new ClickDispatcher(5, this));
	}
}
