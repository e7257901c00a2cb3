/*
 * Fetches one article by the language and slug of the ArticleDetails route; articleState is a
 * Lazy, so decoding and fetching wait until its value is first read.
 */
package com.jalbenia.tech.news.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import navigation.Destination
import navigation.TypeValues
import repository.ArticleRepository

class ArticleDetailsViewModel(
	savedStateHandle: SavedStateHandle,
	private val articleRepository: ArticleRepository,
) :
	ViewModel() {
	private val articleArgs by lazy { savedStateHandle.toRoute<Destination.ArticleDetails>(TypeValues.typeMap) }
	val articleState = lazy { articleRepository.getArticle(lang = articleArgs.language, slug = articleArgs.slug) }
}
