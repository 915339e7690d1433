/*
 * Restarts the app in a new process. It kills the process whose pid arrives under EXTRA_MAIN_PID,
 * starts MainTaskRootActivity in a new task with the deviceTagAppRestarted extra copied over, then
 * kills its own process.
 */
package com.sysazo.local.bike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 既存のプロセスを終了し、新しくプロセスを立ち上げてアプリを再起動させます。
 */
internal class RestartActivity : AppCompatActivity() {

    /**
     * 渡された情報をもとにアプリを再起動します。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = intent
        // 既存のプロセスを終了させる
        android.os.Process.killProcess(intent.getIntExtra(EXTRA_MAIN_PID, -1))
        val context: Context = applicationContext
        val newIntent = Intent(Intent.ACTION_MAIN)
        newIntent.setClassName(context.packageName, MainTaskRootActivity::class.java.name)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // DTagをそのまま渡す
        newIntent.putExtra("deviceTagAppRestarted",
            intent.getStringExtra("deviceTagAppRestarted"))
        context.startActivity(newIntent)
        finish()
        // Ends this process too, so MainTaskRootActivity starts in a fresh one.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        /**
         * Intent extra key that callers use to pass the pid of the process to kill.
         */
        const val EXTRA_MAIN_PID = "RestartActivity.main_pid"
    }
}
