/*
 * Empty view model with no state; the task fragment uses CloudUserViewModel.
 */
package com.mg.yurao.module.userinfo.task;

import androidx.lifecycle.ViewModel;

public class TaskViewModel extends ViewModel {
}
