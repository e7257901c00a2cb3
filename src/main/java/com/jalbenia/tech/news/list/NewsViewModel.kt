/*
 * Loads news for the News route's language; newsState is a Lazy, so decoding the route and calling
 * getNews wait until its value is first read.
 */
package com.jalbenia.tech.news.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import navigation.Destination
import navigation.TypeValues
import repository.NewsRepository

class NewsViewModel(
	val savedStateHandle: SavedStateHandle,
	private val newsRepository: NewsRepository,
) :
	ViewModel() {
	private val newsArgs by lazy { savedStateHandle.toRoute<Destination.News>(TypeValues.typeMap) }
	val newsState = lazy { newsRepository.getNews(newsArgs.language) }
}
