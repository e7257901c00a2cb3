/*
 * Exposes the current user's notifications: each user id from UserIdUseCase switches to that
 * user's notification flow, cancelling the previous collection.
 */
package com.jalbenia.tech.notifications

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import notificationdata.NotificationRepository
import usecase.UserIdUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class NotificationListViewModel(
	userIdUseCase: UserIdUseCase,
	private val repository: NotificationRepository,
) : ViewModel() {

	val notifications = userIdUseCase().flatMapLatest {
		repository.getNotifications(it)
	}
}
