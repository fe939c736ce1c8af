/*
 * Dagger's binding for TranslationRepository. The three providers given to the constructor or to
 * create are kept unchanged. get draws one executors object, one language DAO and one translation
 * service from them and hands them to the repository constructor in that order. No instance is
 * cached here.
 */
package bap.com.learningenglish.data.repository;

import bap.com.learningenglish.AppExecutors;
import bap.com.learningenglish.api.GoogleTranslateService;
import bap.com.learningenglish.db.dao.LanguageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new TranslationRepository.
 */
public final class TranslationRepository_Factory implements Factory<TranslationRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<GoogleTranslateService> googleTranslateServiceProvider;

  public TranslationRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.languageDaoProvider = languageDaoProvider;
    this.googleTranslateServiceProvider = googleTranslateServiceProvider;
  }

  @Override
  public TranslationRepository get() {
    return new TranslationRepository(
        appExecutorsProvider.get(),
        languageDaoProvider.get(),
        googleTranslateServiceProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the Factory interface type.
   */
  public static Factory<TranslationRepository> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LanguageDao> languageDaoProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider) {
    return new TranslationRepository_Factory(
        appExecutorsProvider,
        languageDaoProvider,
        googleTranslateServiceProvider);
  }
}
