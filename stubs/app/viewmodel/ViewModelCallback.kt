// Stand-in (made-up name): a library callback interface that app.support.AppServiceAdapter
// implements; no member of it is called under this name.
package app.viewmodel

interface ViewModelCallback
