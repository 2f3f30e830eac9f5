package com.dalmefen.woundmanlib
