/*
 * Shared list of activities: push adds, remove drops, and finishAll closes each one not already
 * finishing, with no transition animation.
 */
package com.dornemex.jdy.star.utils

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity栈管理
 */
class ActivityStack {

    companion object {

        /**
         * Lives in the companion object, so one list serves the whole process; entries stay until
         * remove is called.
         */
        private val activities = ArrayList<AppCompatActivity>()

        /**
         * 入栈
         */
        fun push(activity: AppCompatActivity) {
            activities.add(activity)
        }

        /**
         * 出栈
         */
        fun remove(activity: AppCompatActivity) {
            activities.remove(activity)
        }

        /**
         * 退出所有Activity, 不使用退出动画
         */
        fun finishAll() {
            activities.forEach {
                if (!it.isFinishing) {
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }
            }
        }

    }

}
