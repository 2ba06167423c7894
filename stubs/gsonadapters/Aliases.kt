// gsonadapters.DateAdapter: the app's Gson date adapter (app.json.DateAdapter).
package gsonadapters

typealias DateAdapter = app.json.DateAdapter
