// Stand-in for Koin's koinViewModel() (org.koin.androidx.compose), a DI library this build does not
// use: it hands on to AndroidX's viewModel(), which builds the model with the host's factory (Hilt's).
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified T : ViewModel> koinViewModel(): T = viewModel()
